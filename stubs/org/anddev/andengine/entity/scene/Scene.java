// Stand-in for AndEngine (GLES1), which no registry serves: only what this app calls; it renders nothing.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.scene.background.ColorBackground;

public class Scene {
    public Scene(final int pLayerCount) {
    }

    public void setBackground(final ColorBackground pBackground) {
    }
}
