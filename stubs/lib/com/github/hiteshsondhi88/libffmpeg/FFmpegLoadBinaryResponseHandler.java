// Stand-in for the FFmpeg wrapper's load-binary callbacks: started, loaded, finished.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegLoadBinaryResponseHandler {
    void onStart();

    void onSuccess();

    void onFinish();
}
