/*
 * Gives controllers one shared way to publish events on the BusManager bus.
 */
package bobo.general.common.controller;

import bobo.general.common.busManger.BusManager;
import bobo.general.common.model.BaseEvent;

public class BaseController {
	public  void postEvent(BaseEvent event){
		BusManager.getBus().post(event);
	}
}
