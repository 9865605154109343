/*
 * Mutable holder for the outcome of an operation: a result type, a response string and an
 * exception, each set on its own with no checks between them.
 */
package fm.icelink.callstats;

public class Result {

	public Result() {
	}

	private Exception _exception;
	public Exception getException() {
		return _exception;
	}
	public void setException(Exception value) {
		_exception = value;
	}

	private String _response;
	public String getResponse() {
		return _response;
	}
	public void setResponse(String value) {
		_response = value;
	}

	private ResultType _type;
	public ResultType getType() {
		return _type;
	}
	public void setType(ResultType value) {
		_type = value;
	}

}
