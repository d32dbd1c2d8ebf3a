/*
 * Runnable that acts on a map download activity. Index 0 refreshes its controller, and any other
 * index downloads the map files.
 */
package unnamed;

public final class ControllerRunnable implements Runnable {
    public final int index;
    public final BaseMapDownloadActivity owner;

	public ControllerRunnable(BaseMapDownloadActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
		switch (index) {
			case 0: {
				owner.controller.refresh();
				
				break;
			}
			
			default: {
				owner.downloadMapFiles();
				
				break;
			}
		}
    }
}
