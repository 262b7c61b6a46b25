package bobo.general.common.model;

/**
 * Posted when a soft update is declined: the launcher goes on to the next page.
 */
public class GoToPageEvent extends BaseEvent {
}
