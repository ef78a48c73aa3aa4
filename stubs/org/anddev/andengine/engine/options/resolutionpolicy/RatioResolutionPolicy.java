// Stand-in for AndEngine (GLES1), which no registry serves: only what this app calls; it renders nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
