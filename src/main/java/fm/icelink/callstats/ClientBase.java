/*
 * Declares the abstract addConnection method that call statistics clients implement to register a
 * connection.
 */
package fm.icelink.callstats;

import fm.icelink.Connection;

/**
 * Provides call statistics functionality.
 */
public abstract class ClientBase {
	public abstract void addConnection(Connection connection, String localUserName, String remoteUserName, String roomName, String fromUserName);
}
