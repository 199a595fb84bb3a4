/*
 * Stand-in for the SVGA player: a parsed animation. Holds only the name of its source; it has
 * no frames (the stand-in draws none).
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    /** Length of one loop of every stand-in animation. */
    static final long LOOP_MS = 1000;
    private final String source;

    SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
