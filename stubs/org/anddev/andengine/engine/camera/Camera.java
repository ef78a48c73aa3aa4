// Stand-in for AndEngine (GLES1), which no registry serves: only what this app calls; it renders nothing.
package org.anddev.andengine.engine.camera;

public class Camera {
    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
    }
}
