/*
 * Save-state callback that, when executed, asks the owner's manager to begin exposure for one ad
 * unit. It uses the timestamp inherited from the SaveStateCallback base.
 */
package unnamed;

public final class ExposureStartTask extends SavedStateHost.SaveStateCallback {

    public final SavedStateHost owner;
    public final String adUnitId;

    public ExposureStartTask(SavedStateHost owner, String adUnitId) {
        owner.super(true);
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() {
        this.owner.manager.beginAdUnitExposure(this.adUnitId, timestamp);
    }
}
