package com.bumptech.glide.manager;

/** The app's own minified callback (not Glide): a() runs the action; app.delta.UtilHelpers implements it as a no-op. */
public interface n_2 {
    void a();
}
