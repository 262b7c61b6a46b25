/*
 * Both values are fixed in the constructor and never changed afterwards.
 */
package bobo.general.common.model;

/**
 * Download progress in percent (0..100).
 */
public class ProgressEvent extends BaseEvent {
    private boolean downloading;
    private int progress;

    public ProgressEvent(boolean downloading, int progress) {
        this.downloading = downloading;
        this.progress = progress;
    }
}
