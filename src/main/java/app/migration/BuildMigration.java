/*
 * Base type for a migration bound to a BuildVersion. tag is a log tag computed from the concrete
 * subclass at construction.
 */
package app.migration;

import com.google.gson.JsonElement;
import com.dallenia.safepath.family.core.data.model.BuildVersion;

public abstract class BuildMigration {

    public final String tag = com.bumptech.glide.SharedStatics.logTag(getClass());

    public abstract BuildVersion getVersion();

    public abstract void migrate(JsonElement jsonElement);

    public abstract void apply2();
}
