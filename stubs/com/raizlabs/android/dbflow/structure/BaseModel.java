// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): BaseModel, the base
// of the app's DBFlow table models.
package com.raizlabs.android.dbflow.structure;

public abstract class BaseModel {
}
