// Stand-in for AndEngine (GLES1), which no registry serves: only what this app calls; it renders nothing.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
    public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
    }
}
