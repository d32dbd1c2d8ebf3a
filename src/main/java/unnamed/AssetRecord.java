/*
 * Exposes one DataHolder row as an asset entry, reading the id and key from the asset_id and
 * asset_key columns.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class AssetRecord extends DataRowRef implements AssetEntry {
    public AssetRecord(DataHolder dataHolder, int n) {
        super(dataHolder, n);
    }

    @Override
    public final String getId() {
        return this.readString("asset_id");
    }

    @Override
    public final String getAssetKey() {
        return this.readString("asset_key");
    }
}
