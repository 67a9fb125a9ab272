package com.quadavan.myx.videoplayer.Classes;

/**
 * Builds a new video presenter on each request, from the module and the two providers.
 */
public final class VideoPresenterFactory implements a.a.b_2<VideoContract.VideoPresenter> {
    private javax.a.a_2<b.a.b.a_2> secondProvider;
    private javax.a.a_2<VideoRepository> firstProvider;
    private VideoPresenterModule module;

    public VideoPresenterFactory(VideoPresenterModule module, javax.a.a_2<VideoRepository> firstProvider, javax.a.a_2<b.a.b.a_2> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public VideoContract.VideoPresenter b() {
        return providePresenterInstance();
    }

    public static VideoContract.VideoPresenter providePresenter(VideoPresenterModule instance, VideoRepository first, b.a.b.a_2 second) {
        return a.a.d.a(instance.providePresenter(first, second), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoContract.VideoPresenter providePresenterFromProviders(VideoPresenterModule module, javax.a.a_2<VideoRepository> first, javax.a.a_2<b.a.b.a_2> second) {
        // Both providers are read on every call, so each presenter gets the values current at that
        // moment.
        return providePresenter(module, first.b(), second.b());
    }

    /**
     * Takes its module and providers from this instance's fields.
     */
    public VideoContract.VideoPresenter providePresenterInstance() {
        return providePresenterFromProviders(this.module, this.firstProvider, this.secondProvider);
    }
}
