// Stand-in for the FFmpeg wrapper's load-binary callbacks (short name g):
// a() = started, b() = loaded, c() = finished.
package com.github.hiteshsondhi88.libffmpeg;

public interface g {
    void a();

    void b();

    void c();
}
