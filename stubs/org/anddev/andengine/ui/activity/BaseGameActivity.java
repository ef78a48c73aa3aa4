// Stand-in for AndEngine (GLES1), which no registry serves: only what this app calls; it renders nothing.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Runs the game hooks in AndEngine's order: onLoadEngine() in onCreate, then onLoadResources(),
 * onLoadScene() and onLoadComplete() once, when the screen first resumes.
 */
public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    private boolean mGameLoaded;

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = this.onLoadEngine();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameLoaded) {
            this.onLoadResources();
            this.onLoadScene();
            this.onLoadComplete();
            this.mGameLoaded = true;
        }
    }
}
