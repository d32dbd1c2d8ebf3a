// Stand-in for the Wearable DataItemAsset: an asset's id and key.
package unnamed;

public interface AssetEntry {
    String getId();

    String getAssetKey();
}
