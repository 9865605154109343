/*
 * Adapts a SignallingClient to the send-queue transport interface. send turns each item's request
 * into JSON, services it on the /message channel, and returns a promise that the success or
 * failure callback settles. Batching and the connection check pass straight to the client.
 */
package fm.liveswitch;

class SignallingSendQueueTransport implements ISendQueueTransport {
	public SignallingSendQueueTransport(SignallingClient client) {
		__client = client;
	}

	private SignallingClient __client;

	private void doSend(final SendItem item, final Promise<SendItem> promise) {
		final SignallingClient client = __client;

		// When the client, item or request is null, no service call is made and the returned
		// promise is left unsettled.
		if (client != null && item != null) {
			final Message request = item.getRequest();
			if (request != null) {
				SignallingServiceArgs args = new SignallingServiceArgs();
				args.setChannel("/message");
				args.setDataJson(request.toJson());
				args.setOnSuccess(new IAction1<SignallingServiceSuccessArgs>() { public void invoke(SignallingServiceSuccessArgs e) {
					// Clearing retry and exception means an item that failed earlier now reports a
					// clean success, with the reply parsed into a Message when data came back.
					item.setRetry(false);
					item.setException(null);
					item.setResponse(e.getDataJson() != null ? Message.fromJson(e.getDataJson()) : null);
					promise.resolve(item);
				}});

				args.setOnFailure(new IAction1<SignallingServiceFailureArgs>() { public void invoke(SignallingServiceFailureArgs e) {
					item.setException(e.getException());

					// A network-sourced failure resolves the promise with retry set and the
					// exception kept on the item. Any other source rejects the promise.
					if (Global.equals(e.getSource(), SignallingFailureSource.Network)) {
						item.setRetry(true);
						promise.resolve(item);
					}
					else {
						promise.reject(e.getException());
					}
				}});

				client.service(args);
			}
		}
	}

	public void endBatch() {
		__client.endBatch();
	}

	public boolean getIsConnected() {
		return Global.equals(__client.getState(), SignallingClientState.Connected);
	}

	public Future<SendItem> send(SendItem item) {
		Promise<SendItem> promise = new Promise<SendItem>();
		doSend(item, promise);
		return promise;
	}

	public void startBatch() {
		__client.startBatch();
	}
}
