package bobo.general.common.model;

/**
 * Posted when the update download has been started: the launcher closes its update dialog.
 */
public class FinishLauncherEvent extends BaseEvent {
}
