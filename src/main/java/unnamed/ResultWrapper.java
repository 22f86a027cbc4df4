package unnamed;

import java.util.ArrayList;

/** An action's answer as ShowResultRunnable shows it: success, its message and follow-up actions. */
public class ResultWrapper {
	public final Response response = new Response();

	public static class Response {
		public boolean success;
		public String message;
		public ArrayList items;
	}

	public ResultWrapper(ActionResponse answer) {
		response.success = answer.status.success;
		response.message = answer.status.message;
		response.items = answer.items;
	}
}
