// Stand-in for LitePal's org.litepal.crud.LitePalSupport: base class of stored models.
package org.litepal.crud;

public class LitePalSupport {

    /** Row id in the model's table; 0 until the object was saved or loaded. */
    long baseObjId;

    /** Inserts this object as a new row, or updates its row when it was saved or loaded before. */
    public boolean save() {
        return TableRows.save(this);
    }
}
