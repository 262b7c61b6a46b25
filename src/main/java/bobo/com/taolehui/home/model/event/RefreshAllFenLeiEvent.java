/*
 * Event with no fields, so its type alone carries the signal.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class RefreshAllFenLeiEvent extends BaseEvent {

}
