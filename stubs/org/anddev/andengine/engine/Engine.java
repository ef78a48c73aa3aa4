// Stand-in for AndEngine (GLES1), which no registry serves: only what this app calls; it renders nothing.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.util.FPSLogger;

public class Engine {
    public Engine(final EngineOptions pEngineOptions) {
    }

    public void registerUpdateHandler(final FPSLogger pUpdateHandler) {
    }
}
