/*
 * Runs call statistics reporting for one connection. start joins the conference through the
 * ApiManager and, if the join succeeds, starts a thread that reports the user alive every 5
 * seconds. It also registers handlers that forward connection, signalling, gathering and ICE
 * connection state changes to the ApiManager. On each change into Connected, one of those handlers
 * sends a setup event and starts a thread that submits stats and an SSRC map every statsInterval
 * milliseconds. stop clears the two loop flags those threads share.
 */
package fm.icelink.callstats;

import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.Global;
import fm.icelink.IAction1;
import fm.icelink.IActionDelegate1;
import fm.icelink.ManagedThread;

public class ConnectionManager {
    public ConnectionManager(Connection connection, ApiManager apiManager, int statsInterval) {
    	__apiManager =  apiManager;
    	__connection = connection;
    	__statsInterval = statsInterval;
    }

	//
	// PRIVATE
	//
	private Connection __connection;
	private ApiManager __apiManager;
	private boolean __isAlive;
	private boolean __isStats;
	private int __statsInterval;
	private void initializeCallStats(DataUserJoinconferenceEndPointInfo endPointInfo) {
		Result result = __apiManager.joinConference(endPointInfo);
		// Both flags are set even when the join fails, so the stats loop can still start on
		// Connected although no alive loop runs.
		__isStats = true;
		__isAlive = true;
		if (Global.equals(result.getType(), ResultType.Success)) {
			ManagedThread userAliveThread = new ManagedThread(new IActionDelegate1<ManagedThread>() {
			
				public String getId() {
					return "fm.icelink.callstats.ConnectionManager.sendUserAlive";
				}
			
				public void invoke(ManagedThread th) {
					sendUserAlive(th);
				}
			});
			userAliveThread.start();
		}

		//ICE Events
		__connection.addOnStateChange(new IAction1<Connection>() {
			public void invoke(Connection connection) {
				__apiManager.fabricConnectionStateChange(connection);
				if (Global.equals(connection.getState(), ConnectionState.Connected)) {
					__apiManager.fabricSetUpEvent(connection);
					ManagedThread statsThread = new ManagedThread(new IActionDelegate1<ManagedThread>() {
					
						public String getId() {
							return "fm.icelink.callstats.ConnectionManager.sendStats";
						}
					
						public void invoke(ManagedThread th) {
							sendStats(th);
						}
					});
					statsThread.start();
				}
			}
		});

		__connection.addOnSignallingStateChange(new IAction1<Connection>() {
			public void invoke(Connection connection) {
				__apiManager.fabricSignallingStateChange(connection);
			}
		});

		__connection.addOnGatheringStateChange(new IAction1<Connection>() {
			public void invoke(Connection connection) {
				__apiManager.fabricIceGatheringStateChange(connection);
			}
		});

		__connection.addOnIceConnectionStateChange(new IAction1<Connection>() {
			public void invoke(Connection connection) {
				__apiManager.fabricIceConnectionStateChange(connection);
			}
		});
};
	/**
	 * The flag is checked only at the top of each pass, so after stop a thread in mid-sleep
	 * finishes that sleep first: with a 10000 ms interval the exit can take up to 10 seconds.
	 */
	private void sendStats(ManagedThread th) {
		while(__isStats) {
			th.loopBegin();
			__apiManager.submitConferenceStats(__connection);
			__apiManager.specialSSRCMapEvent(__connection);
			ManagedThread.sleep(__statsInterval);
			th.loopEnd();
		}
	}
	private void sendUserAlive(ManagedThread th) {
		while(__isAlive) {
			th.loopBegin();
			__apiManager.userAlive();
			ManagedThread.sleep(5000);
			th.loopEnd();
		}
	}

	//
	// PUBLIC
	//

	public void start(DataUserJoinconferenceEndPointInfo endPointInfo){
	    initializeCallStats(endPointInfo);
	}

	/**
	 * Clearing the flags ends both loops at their next check; the leave and termination reports
	 * are sent without waiting for the loops to exit.
	 */
	public void stop() {
		__isStats = false;
		__isAlive = false;
		__apiManager.userLeft();
		__apiManager.fabricTerminated(__connection);
	}
}
