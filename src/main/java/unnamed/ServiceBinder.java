package unnamed;

import android.os.Binder;

import cn.ralrotra.client3473680.CheckNewService;

/**
 * What binding to CheckNewService gives: the service itself.
 */
public class ServiceBinder extends Binder {
	private final CheckNewService service;

	public ServiceBinder(CheckNewService service) {
		this.service = service;
	}

	public CheckNewService getService() {
		return this.service;
	}
}
