/*
 * Uses a messaging client's conference channel to set up peer connections: offers, answers and
 * candidates travel as tagged messages published to per-instance channels. joinConference builds a
 * State holding a ConnectionCollection and stores it on the client under the conference channel
 * name. doJoinConference then attaches callbacks that turn incoming messages, user joins and user
 * leaves into offer/answer handling. Connections come from the application's OnRemoteClient
 * callback through getAndCacheConnection, which runs under one static lock, tags each connection
 * and registers state handlers that release pending renegotiations and drop closed connections.
 * leaveConference, renegotiate and reconnectRemoteClient find that same State through the client's
 * dynamic value.
 */
package fm.icelink.websync4;

import fm.icelink.ArrayExtensions;
import fm.icelink.Candidate;
import fm.icelink.Connection;
import fm.icelink.ConnectionBase;
import fm.icelink.ConnectionState;
import fm.icelink.Constants;
import fm.icelink.Future;
import fm.icelink.Global;
import fm.icelink.IAction1;
import fm.icelink.IAction2;
import fm.icelink.IActionDelegate1;
import fm.icelink.IFunction1;
import fm.icelink.Log;
import fm.icelink.LongExtensions;
import fm.icelink.ManagedStopwatch;
import fm.icelink.Promise;
import fm.icelink.PromiseBase;
import fm.icelink.SessionDescription;
import fm.icelink.SessionDescriptionType;
import fm.icelink.SignallingState;
import fm.icelink.StringExtensions;
import fm.icelink.Unhandled;
import fm.icelink.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import events.EventDelegates;

import callbacks.Callback;

import messaging.Client;
import messaging.ClientCloseArgs;
import messaging.ClientFailureArgs;
import messaging.ClientReceiveArgs;
import messaging.ClientSuccessArgs;
import messaging.PeerInfo;
import messaging.PublishFailureArgs;
import messaging.PublishRequest;
import messaging.PublishSuccessArgs;
import messaging.PublishingClient;

import conference.ConferenceRequests;
import conference.ConferenceUser;
import conference.JoinConferenceFailure;
import conference.JoinConferenceReceive;
import conference.JoinConferenceRequest;
import conference.JoinConferenceSuccess;
import conference.JoinConferenceUserJoin;
import conference.JoinConferenceUserLeave;
import conference.LeaveConferenceFailure;
import conference.LeaveConferenceRequest;
import conference.LeaveConferenceSuccess;

	/**
	 * Provides WebSync extensions for Client objects.
	 */
	public abstract class ClientExtensions
	{
		/**
		 * Key under which a connection stores the PeerClient it was created for;
		 * processConnectionStateChange reads it back to reach the State whose collection must drop
		 * the connection.
		 */
		public static final String RemoteClientTag = "fm.icelink.websync4.client";
		/**
		 * Key whose presence on a connection marks it for reconnectRemoteClient; the value itself
		 * is a bare object. The user-join, user-leave, leave, client-closing, competing-offer and
		 * re-connection paths unset it before calling close, so those deliberate closes are not
		 * treated as reconnectable.
		 */
		public static final String Retriable = "fm.icelink.retriableConnection";
		/**
		 * One static lock shared by every client and conference; it serializes connection creation
		 * in getAndCacheConnection, the client-closing cleanup and reconnectRemoteClient.
		 */
		private static Object __lock = new Object();
		
		
		/**
		 * Builds the join request around an already populated State, attaches the callbacks that
		 * turn conference traffic into peer-connection signalling, and sends it through
		 * ConferenceRequests.join. Returns the same client it was given.
		 */
		private static Client doJoinConference(final Client client, final JoinConferenceArgs args, final State state)
		{
			
			try
			{
				// The instance id serves twice: as the user id other members see, and as the last
				// segment of this client's instance channel, where peers publish the offers,
				// answers and candidates aimed at it.
				String instanceId = client.instanceId.toString();
				final String instanceChannel = getInstanceChannel(args.getConferenceChannel(), instanceId);
	
				// Forwards each new local candidate to the remote peer. Only connections tagged by
				// raiseJoinRemoteClient carry a remote user id, and candidates already dispatched
				// are skipped so they are not published twice.
				IAction2<Connection, Candidate> o = new IAction2<Connection, Candidate>()
				{
					@Override
					public void invoke(Connection connection, Candidate candidate)
					{
						Object dynamicValue = connection.getDynamicValue("fm.icelink.remoteUserId");
						if(dynamicValue != null && !candidate.getDispatched())
						{
							ClientExtensions.sendLocalCandidate(client, args.getConferenceChannel(), (String)dynamicValue, candidate);
						}
					}
				};
	
				// Registered on the collection rather than on one connection, so it also covers
				// connections added after the join.
				state.getConnections().addOnLocalCandidate(o);
	
				// Stored before the request is sent so the callbacks, renegotiate and
				// leaveConference can find the State by channel name; join failure and leave
				// success remove it again.
				client.setDynamicValue(args.getConferenceChannel(), state);
	
				JoinConferenceRequest request = null;
	
				// Start of the join-latency measurement; the success callback subtracts this
				// value.
				args.setJoinTimestamp(ManagedStopwatch.getTimestamp());
	
				// One request subscribes to both channels: the conference channel carries shared
				// messages and member events, and the instance channel carries signals addressed
				// to this instance.
				request = new JoinConferenceRequest(new String[] {
					args.getConferenceChannel(),
					instanceChannel
				}, "fm.icelink.websync");
	
				request.userId = instanceId;
				request.userType = "fm.icelink.websync";
	
				request.setRequestUrl(args.getRequestUrl());
	
				request.setSynchronous(args.getSynchronous());
	
				request.setDynamicProperties(args.getDynamicProperties());
	
				request.onFailure = new Callback<JoinConferenceFailure>()
				{
					@Override
					public void invoke(JoinConferenceFailure joinConferenceFailure)
					{
						// Undoes the earlier registration so a failed join leaves no State behind
						// for leave or renegotiate to pick up.
						client.unsetDynamicValue(args.getConferenceChannel());
						raiseJoinFailure(args, joinConferenceFailure, args.getConferenceChannel());
					}
				};
	
				request.onSuccess = new Callback<JoinConferenceSuccess>()
				{
					@Override
					public void invoke(JoinConferenceSuccess joinConferenceSuccess)
					{
						long elapsed;
						args.setJoinSuccessTimestamp(ManagedStopwatch.getTimestamp());
						// Stopwatch ticks are converted to milliseconds with integer division, so
						// any fractional millisecond is dropped. The success timestamp stays on
						// args as the base for the offer-latency log in the receive handler.
						elapsed = (args.getJoinSuccessTimestamp() - args.getJoinTimestamp()) / Constants.getTicksPerMillisecond();
						Log.info(StringExtensions.format("Client {0} took {1}ms to join {2}.", client.id.toString(), LongExtensions.toString(elapsed), args.getConferenceChannel()));
	
						raiseJoinSuccess(args, joinConferenceSuccess, args.getConferenceChannel(), joinConferenceSuccess.users);
					}
				};
	
				request.onReceive = new Callback<JoinConferenceReceive>()
				{
					@Override
					public void invoke(JoinConferenceReceive joinConferenceReceive)
					{
						// The whole body is wrapped so that any failure, including the null checks
						// below, is logged by the catch at the end and the message is dropped.
						try
						{
							ConferenceUser user = joinConferenceReceive.user;
							if (user == null)
							{
								throw new RuntimeException(new Exception("Publishing user is null."));
							}
	
							PublishingClient publishingClient = joinConferenceReceive.getPublishingClient();
							if (publishingClient == null)
							{
								throw new RuntimeException(new Exception("Publishing client is null."));
							}
	
							// The publisher's user id is its instance id, which is both the key
							// connections are looked up by and the channel suffix replies are
							// published to.
							String publishingClientId = user.userId;
							HashMap<String, PeerInfo> peers = publishingClient.peers;
	
							// messages published to the conference channel itself go to the application as-is
							if (Global.equals(joinConferenceReceive.getChannel(), args.getConferenceChannel()))
							{
								raiseJoinReceive(args, joinConferenceReceive, joinConferenceReceive.getChannel(), publishingClientId, peers);
							}
							else if (Global.equals(user.type, "fm.icelink.websync"))
							{
								// Only messages from members of the same user type that arrive off
								// the conference channel are signalling; the tag picks description
								// or candidate handling, and any other tag goes to the
								// application.
								if (Global.equals(joinConferenceReceive.getTag(), "fm.icelink.websync.offeranswer"))
								{
									SessionDescription remoteDescription = SessionDescription.fromJson(joinConferenceReceive.getDataJson());
									if (remoteDescription != null)
									{
										// For offers only, logs the time between join success and
										// this offer arriving.
										if (Global.equals(remoteDescription.getType(), SessionDescriptionType.Offer))
										{
											long elapsed = (ManagedStopwatch.getTimestamp() - args.getJoinSuccessTimestamp()) / Constants.getTicksPerMillisecond();
											Log.info(StringExtensions.format("Client {0} took {1}ms to receive offer.", client.id.toString(), LongExtensions.toString(elapsed)));
										}
										// receiveRemoteDescription decides between answering an
										// offer and applying an answer.
										receiveRemoteDescription(remoteDescription, state, publishingClientId, peers, client, args.getConferenceChannel());
									}
									else
									{
										// A description that cannot be parsed is logged and
										// dropped; the sender receives no reply.
										Log.error(StringExtensions.format("{0}: Could not parse remote description: {1}", publishingClientId, joinConferenceReceive.getDataJson()));
									}
								}
								else if (Global.equals(joinConferenceReceive.getTag(), "fm.icelink.websync.candidate"))
								{
									// Candidates can arrive before any offer;
									// receiveRemoteCandidate creates the answering connection in
									// that case.
									Candidate candidate = Candidate.fromJson(joinConferenceReceive.getDataJson());
									if (candidate != null)
									{
										receiveRemoteCandidate(candidate, state, publishingClientId, peers);
									}
									else
									{
										Log.error(StringExtensions.format("{0}: Could not parse remote candidate: {1}", publishingClientId, joinConferenceReceive.getDataJson()));
									}
								}
								else
								{
									raiseJoinReceive(args, joinConferenceReceive, joinConferenceReceive.getChannel(), publishingClientId, peers);
								}
							}
							else
							{
								// Messages from members of other user types are passed to the
								// application unchanged.
								raiseJoinReceive(args, joinConferenceReceive, joinConferenceReceive.getChannel(), publishingClientId, peers);
							}
						}
						catch (Exception ex)
						{
							Log.error("Unexpected exception in receive handler.", ex);
						}
					}
				};
	
				// On a user-join event this side takes the offering role: it creates the
				// connection and sends the offer, while the joining side answers once the offer
				// reaches its instance channel through the receive handler.
				request.onUserJoin = new Callback<JoinConferenceUserJoin>()
				{
					@Override
					public void invoke(JoinConferenceUserJoin joinConferenceUserJoin)
					{
						try
						{
							ConferenceUser user = joinConferenceUserJoin.user;
							String publishingClientId = user.userId;
							HashMap<String, PeerInfo> peers = user.peers;
							if (Global.equals(user.type, "fm.icelink.websync"))
							{
								// An existing connection to the same remote id is either replaced,
								// when UnlinkExistingOnUserJoin is set, or kept, in which case the
								// join event is ignored and no new offer is made.
								Connection existingConnection = state.getConnections().getByRemoteUserId(publishingClientId);
								if (existingConnection != null)
								{
									if (state.getUnlinkExistingOnUserJoin())
									{
										// Retriable is unset first so this deliberate close is not
										// reconnected.
										existingConnection.unsetDynamicValue(Retriable);
										existingConnection.close();
									}
									else
									{
										return;
									}
								}
	
								PeerClient peerClient = PeerClient.createPeerClient(publishingClientId, peers, state);
								// Null when the application supplies no connection, when
								// checkForExistingConnection refuses or when the collection
								// rejects the add; no offer is sent then.
								Connection connection = getAndCacheConnection(peerClient); 
	
								if (connection != null)
								{
									createAndSendOffer(connection, client, args.getConferenceChannel(), publishingClientId);
								}
							}
						}
						catch (Exception ex)
						{
							Log.error("Unexpected exception in user-join handler.", ex);
						}
					}
				};
	
				// Connections survive a member leaving unless UnlinkOnUserLeave was set at join
				// time; members of other user types are ignored.
				request.onUserLeave = new Callback<JoinConferenceUserLeave>()
				{
					@Override
					public void invoke(JoinConferenceUserLeave joinConferenceUserLeave)
					{
						try
						{
							ConferenceUser user = joinConferenceUserLeave.user;
							String publishingClientId = user.userId;
							if (Global.equals(user.type, "fm.icelink.websync") && state.getUnlinkOnUserLeave())
							{
								Connection connection = state.getConnections().getByRemoteUserId(publishingClientId);
								if (connection != null)
								{
									connection.unsetDynamicValue(Retriable);
									connection.close();
								}
							}
						}
						catch (Exception ex)
						{
							Log.error("Unexpected exception in user-leave handler.", ex);
						}
					}
				};
	
				request.copyExtensions(args);
	
				ConferenceRequests.join(client, request);
			}
			catch (Exception ex)
			{
				// Any exception thrown while building or sending the request is rethrown
				// unchecked.
				throw new RuntimeException(ex);
			}

			return client;
		}
        
        /**
         * Sends the leave request for a conference. A null State means this client holds no join
         * for the channel, so leave success is raised at once without contacting the server.
         */
        private static void doLeaveConference(final Client client, final LeaveConferenceArgs args, final State state)
        {
        	try
        	{
	        	if(state == null)
	        	{
	        		// Synthesized success args carry only the client, dynamic properties and
	        		// extensions, since there is no server response to copy from.
	        		LeaveConferenceSuccess leaveConferenceSuccess = new LeaveConferenceSuccess();
	                leaveConferenceSuccess.setClient(client);
	                leaveConferenceSuccess.setDynamicProperties(args.getDynamicProperties());
	                leaveConferenceSuccess.copyExtensions(args);
	                
	        		raiseLeaveSuccess(args, leaveConferenceSuccess, args.getConferenceChannel());
	        		return;
	        	}
	        	
	        	// Kept on the State because the success callback reads it later, after the request
	        	// completes.
	        	state.setUnlinkAllOnLeaveSuccess(args.getUnlinkAllOnSuccess());
	        	
	            LeaveConferenceRequest request = null;
	
	            String instanceId = client.instanceId.toString();
	            String instanceChannel = getInstanceChannel(args.getConferenceChannel(), instanceId);
	
	            args.setLeaveTimestamp(ManagedStopwatch.getTimestamp());
	
	            // Leaves the same two channels the join subscribed to.
	            request = new LeaveConferenceRequest(new String[] { args.getConferenceChannel(), instanceChannel }, "fm.icelink.websync");
	        
	            request.setRequestUrl(args.getRequestUrl());
	            request.setSynchronous(args.getSynchronous());
	            request.setDynamicProperties(args.getDynamicProperties());
	            // On failure the State stays registered on the client and every connection stays
	            // open.
	            request.onFailure = new Callback<LeaveConferenceFailure>()
	            {
	                @Override
	                public void invoke(LeaveConferenceFailure leaveConferenceFailure)
	                {
	                    raiseLeaveFailure(args, leaveConferenceFailure, args.getConferenceChannel());
	                }
	            };
	            request.onSuccess = new Callback<LeaveConferenceSuccess>()
	            {
	                @Override
	                public void invoke(LeaveConferenceSuccess leaveConferenceSuccess)
	                {
	                    args.setLeaveSuccessTimestamp(ManagedStopwatch.getTimestamp());
	                    long elapsed = (args.getLeaveSuccessTimestamp() - args.getLeaveTimestamp()) / Constants.getTicksPerMillisecond();
	                    Log.info(StringExtensions.format("Client {0} took {1}ms to leave {2}.", client.id.toString(), LongExtensions.toString(elapsed), args.getConferenceChannel()));
	                    
	                    // Removing the State means later renegotiate or leave calls for this
	                    // channel find nothing, and the client-closing handler closes nothing.
	                    client.unsetDynamicValue(args.getConferenceChannel());
	                    if(state.getUnlinkAllOnLeaveSuccess())
	                    {
		                    // Retriable is unset before each close so none of these connections is
		                    // reconnected.
		                    for (Connection connection : state.getConnections().getValues())
		                    {
		                    	connection.unsetDynamicValue(Retriable);
		                        connection.close();
		                    }
	                    }
	                    
	                    raiseLeaveSuccess(args, leaveConferenceSuccess, args.getConferenceChannel());
	                }
	            };
	            
	            request.copyExtensions(args);
	
	            ConferenceRequests.leave(client, request);
        	}
        	catch (Exception ex)
        	{
        		throw new RuntimeException(ex);
        	}
        }

		/**
		 * Adds a client to a conference channel and configures associated connections.
		 * @param client The client to add to the conference channel.
		 * @param args The arguments to configure the connection.
		 * @return The original client.
		 */
		public static Client joinConference(final Client client, final JoinConferenceArgs args)
		{
			// Checked before any State or handler is created, so an invalid call changes nothing.
			if (StringExtensions.isNullOrEmpty(args.getConferenceChannel()))
			{
				throw new RuntimeException(new Exception("Conference channel cannot be null."));
			}

			// A fresh State per call; it replaces any State already stored under the same channel
			// when doJoinConference registers it.
			final State state = new State();
			state.setConnections(new ConnectionCollection(args));
			state.setUnlinkExistingOnUserJoin(args.getUnlinkExistingOnUserJoin());
			state.setUnlinkOnUserLeave(args.getUnlinkOnUserLeave());

			// Closes this channel's connections when the client closes. The State is looked up at
			// close time, so once a successful leave has removed it the handler does nothing.
			Callback onClose = new Callback<ClientCloseArgs>()
			{
				@Override
				public void invoke(ClientCloseArgs args0)
				{
					synchronized (__lock)
					{
						State s = Global.tryCast(client.getDynamicValue(args.getConferenceChannel()), State.class);
						if (s != null)
						{
							for (Connection c : s.getConnections().getValues())
							{
								c.unsetDynamicValue(ClientExtensions.Retriable);
								c.close();								
							}
						}
					}
				}
			};

			// Appended rather than assigned, so handlers from earlier joins on other channels keep
			// running.
			client.onClosing = EventDelegates.combine(client.onClosing, onClose);
			return ClientExtensions.doJoinConference(client, args, state);
		}

		/**
		 * Applies a remote answer to the connection that sent the offer; success needs no further
		 * step and failure is only logged.
		 */
		private static void acceptAnswer(Connection connection, SessionDescription remoteDescription)
		{
			connection
				.setRemoteDescription(remoteDescription)
				.then(
					new IAction1<SessionDescription>()
					{
						@Override
						public void invoke(SessionDescription sessionDescription)
						{
						}
					},
					new IAction1<Exception>()
					{
						@Override
						public void invoke(Exception ex)
						{
							Log.error("Could not set remote answer.", ex);
						}
					});
		}

		/**
		 * Handles an incoming offer. isOffering is true when the existing connection holds an
		 * unanswered local offer, meaning both sides offered at once; tie-breakers then decide
		 * which side keeps offering and which answers on a new connection.
		 */
		private static void acceptOfferCreateAnswerAndSend(final Connection connection, final Client client, SessionDescription offerDescription, final String peerId, final String channel, final boolean isOffering, final HashMap<String, PeerInfo> peers, final State state)
		{
			if (isOffering)
			{
				if (offerDescription.getTieBreaker() != null && connection.getTieBreaker() != null)
				{
					if (Global.equals(connection.getState(), ConnectionState.New) || Global.equals(connection.getState(), ConnectionState.Initializing) || Global.equals(connection.getState(), ConnectionState.Connecting) || Global.equals(connection.getState(), ConnectionState.Connected))
					{
						// Both peers compare the same two ids in opposite directions, so with
						// distinct ids exactly one side wins. Example: local "m" against remote
						// "c" gives a positive compareTo, so this side ignores the offer; the
						// other side compares "c" with "m", gets a negative result and answers.
						if (connection.getTieBreaker().compareTo(offerDescription.getTieBreaker()) > 0)
						{
							// we won the tie breaker and are continuing to initiate (offer) a local description; ignore offer
							Log.debug("Received competing offer, but won the tie breaker.");
							return;
						}
					}

					if (Global.equals(connection.getState(), ConnectionState.Failed) || Global.equals(connection.getState(), ConnectionState.Failing) || Global.equals(connection.getState(), ConnectionState.Closing) || Global.equals(connection.getState(), ConnectionState.Closed))
					{
						// do nothing; set remote description on new connection
					}
					else
					{
						// we lost the tie breaker and are switching to an answering role;
						// close this connection and answer on a new one
						Log.debug("Competing offer detected. Switching to answering role...");
						connection.unsetDynamicValue("fm.icelink.retriableConnection");
						connection.close();
					}
				}
				else
				{
					// Without both tie-breakers the conflict cannot be settled, so this side
					// yields: the message names which tie-breaker is missing, and the connection
					// is closed as after a lost tie-break.
					Log.error(StringExtensions.format("Received competing offer, but {0} null. Cannot resolve conflict. Will assume answering role.", offerDescription.getTieBreaker() == null && connection.getTieBreaker() == null ? "remote and local tiebreakers are " : offerDescription.getTieBreaker() == null ? "remote tiebreaker is " : "local tiebreaker is "));
					connection.unsetDynamicValue("fm.icelink.retriableConnection");
					connection.close();
				}

				// Reached after a lost or unresolved tie-break, or when the offering connection
				// was already failing or closed; a new connection from the application answers the
				// offer.
				createNewConnectionAndSend(peerId, peers, state, offerDescription, client, channel);
			}
			else
			{
				// No competing local offer: the offer is answered on the existing connection.
				setRemoteDescription(connection, offerDescription, client, channel, peerId);
			}
		}

		/**
		 * renegotiateConnection keeps the returned promise to wait for the offer; the user-join
		 * and reconnect callers ignore it.
		 */
		private static Promise<SessionDescription> createAndSendOffer(final Connection connection, final Client client, final String channel, final String peerId)
		{
			return createAndSendOffer(connection, client, channel, peerId, new Promise<SessionDescription>());
		}

		/**
		 * Runs create offer, set local description and publish as one chain, then settles the
		 * supplied promise. The first two failure handlers only log; the promise is rejected only
		 * from the last stage's failure handler, and is resolved with null rather than the
		 * description once publishing succeeds.
		 */
		private static Promise<SessionDescription> createAndSendOffer(final Connection connection, final Client client, final String channel, final String peerId, final Promise<SessionDescription> promise)
		{
			connection
				.createOffer()
				.then(new IFunction1<SessionDescription, Future<SessionDescription>>()
				{
					@Override
					public Future<SessionDescription> invoke(SessionDescription localDescription)
					{
						return connection.setLocalDescription(localDescription);
					}
				},
				new IAction1<Exception>()
				{
					@Override
					public void invoke(Exception ex)
					{
						Log.error(StringExtensions.format("Could not create local offer: {0}", ex.getMessage()), ex);
					}
				})
				.then(new IFunction1<SessionDescription, Future<SessionDescription>>()
				{
					@Override
					public Future<SessionDescription> invoke(SessionDescription localDescription)
					{
						return sendLocalDescription(client, channel, peerId, localDescription, new Promise<SessionDescription>());
					}
				},
				new IAction1<Exception>()
				{
					@Override
					public void invoke(Exception ex)
					{
						Log.error(StringExtensions.format("Could not set local offer: {0}", ex.getMessage()), ex);
					}
				})
				.then(new IAction1<SessionDescription>()
				{
					@Override
					public void invoke(SessionDescription localDescription)
					{
						promise.resolve(null);
					}
				},
				new IAction1<Exception>()
				{
					@Override
					public void invoke(Exception ex)
					{
						Log.error(StringExtensions.format("Could not send local offer: {0}", ex.getMessage()), ex);
						promise.reject(ex);
					}
				});
			return promise;
		}

		/**
		 * Asks the application for a fresh connection to the peer and, if one is returned, answers
		 * the given offer on it.
		 */
		private static void createNewConnectionAndSend(String peerId, HashMap<String, PeerInfo> peers, State state, SessionDescription remoteDescription, Client client, String channel)
		{
			PeerClient peerClient = PeerClient.createPeerClient(peerId, peers, state);
			Connection newConnection = getAndCacheConnection(peerClient); 

			if (newConnection != null)
			{
				setRemoteDescription(newConnection, remoteDescription, client, channel, peerId);
			}
		}

		/**
		 * Validates the State, then walks the given connections from index 0 through
		 * renegotiateConnection, which settles the promise. The channel comes from the join args
		 * stored in the State's collection, not from the caller.
		 */
		private static void doRenegotiateConference(final Client client, final State state, final Promise<Object> promise, Connection[] initializedConnections)
		{
			if (state == null)
			{
				promise.reject(new Exception("No conference state exists. Cannot renegotiate"));
				return;
			}

			if (state.getConnections() == null)
			{
				promise.reject(new Exception("No connections exist. Cannot renegotiate"));
			}
			else
			{
				String channel = state.getConnections().getJoinArgs().getConferenceChannel();
				ArrayList<Future<SessionDescription>> promises = new ArrayList<Future<SessionDescription>>();

				// renegotiate always passes a one-element array; if that element is null, the
				// state check in renegotiateConnection throws and its catch rejects the promise.
				if (ArrayExtensions.getLength(initializedConnections) > 0)
				{
					renegotiateConnection(0, client, channel, promise, initializedConnections, promises);
				}
				else
				{
					promise.reject(new Exception("No connections exist. Cannot renegotiate"));
				}
			}
		}

		/**
		 * Creates, tags and registers the connection for a peer under the shared lock, so the
		 * existence check and the add happen as one step when signals arrive concurrently. Returns
		 * null when checkForExistingConnection refuses, when the application supplies no
		 * connection, or when the collection rejects it.
		 */
		private static Connection getAndCacheConnection(PeerClient peerClient)
		{
			State state = peerClient.getState();
			JoinConferenceArgs joinArgs = state.getConnections().getJoinArgs();
			Connection connection = null;

			synchronized (__lock)
			{
				// The generated id is handed to the existence check and, if a connection is
				// created, becomes its tie-breaker for resolving competing offers.
				String pretender = Utility.generateId();
				if (state.getConnections().checkForExistingConnection(peerClient.getInstanceId(), pretender))
				{
					connection = raiseJoinRemoteClient(joinArgs, peerClient, peerClient.getInstanceId());

					// user created new connection; assign tie-breaker and attach state handlers
					if (connection != null)
					{
						connection.setTieBreaker(pretender);
						connection.setDynamicValue(ClientExtensions.RemoteClientTag, peerClient);
						// Each delegate is a new object; only the id string from getId ties the
						// remove calls to the added handler, so that string must stay identical
						// here and in processConnectionStateChange.
						connection.removeOnSignallingStateChange(
							new IActionDelegate1<Connection>()
							{
								@Override
								public String getId()
								{
									return "fm.icelink.websync4.ClientExtensions.processConnectionSignallingStateChange";
								}
	
								@Override
								public void invoke(Connection connection_)
								{
									processConnectionSignallingStateChange(connection_);
								}
							});
						connection.addOnSignallingStateChange(
							new IActionDelegate1<Connection>()
							{
								@Override
								public String getId()
								{
									return "fm.icelink.websync4.ClientExtensions.processConnectionSignallingStateChange";
								}
	
								@Override
								public void invoke(Connection connection_)
								{
									processConnectionSignallingStateChange(connection_);
								}
							});
						connection.removeOnStateChange(
							new IActionDelegate1<Connection>()
							{
								@Override
								public String getId()
								{
									return "fm.icelink.websync4.ClientExtensions.processConnectionStateChange";
								}
	
								@Override
								public void invoke(Connection connection_)
								{
									processConnectionStateChange(connection_);
								}
							});
						connection.addOnStateChange(
							new IActionDelegate1<Connection>()
							{
								@Override
								public String getId()
								{
									return "fm.icelink.websync4.ClientExtensions.processConnectionStateChange";
								}
	
								@Override
								public void invoke(Connection connection_)
								{
									processConnectionStateChange(connection_);
								}
							});
	
						// If the collection refuses the connection, the handlers and peer tag
						// attached above are removed and the connection is closed, so the caller
						// sees null and sends no signal.
						if (!state.getConnections().add(connection))
						{
							// connection could not be added;
							// remove handlers set earlier and reject it
	
							connection.removeOnSignallingStateChange(
								new IActionDelegate1<Connection>()
								{
									@Override
									public String getId()
									{
										return "fm.icelink.websync4.ClientExtensions.processConnectionSignallingStateChange";
									}
	
									@Override
									public void invoke(Connection connection_)
									{
										processConnectionSignallingStateChange(connection_);
									}
								});
							connection.removeOnStateChange(
								new IActionDelegate1<Connection>()
								{
									@Override
									public String getId()
									{
										return "fm.icelink.websync4.ClientExtensions.processConnectionStateChange";
									}
	
									@Override
									public void invoke(Connection connection_)
									{
										processConnectionStateChange(connection_);
									}
								});
							connection.unsetDynamicValue(ClientExtensions.RemoteClientTag);
							connection.close();
							connection = null;
						}
					}
				}
			}
			return connection;
		}

		/**
		 * Example: conference channel "/room" and instance "abc" give
		 * "/fm.icelink.websync.instance/room/abc". No separator is inserted before the conference
		 * channel, so its own leading slash provides one.
		 */
		private static String getInstanceChannel(String conferenceChannel, String instance)
		{
			return StringExtensions.concat("/fm.icelink.websync.instance", conferenceChannel, "/", instance);
		}
		
		/**
		 * Removes a client from a conference channel and closes associated connections.
		 * @param client The client to remove from the conference channel.
		 * @param args The arguments to configure the connection.
		 * @return The original client.
		 */
		public static Client leaveConference(Client client, LeaveConferenceArgs args) {
			// Same channel validation as joinConference, done before any lookup.
			if (StringExtensions.isNullOrEmpty(args.getConferenceChannel()))
			{
				throw new RuntimeException(new Exception("Conference channel cannot be null."));
			}
			
			// A null client yields a null State, which doLeaveConference answers with an immediate
			// success.
			State state = (client == null ? null : Global.tryCast(client.getDynamicValue(args.getConferenceChannel()), State.class));
        	doLeaveConference(client, args, state);
			
			return client;
		}
        
		/**
		 * Parks a promise with the client and channel on the connection;
		 * processReadyForRenegotiation sends the offer and settles it once the connection reaches
		 * Connected or signalling returns to Stable. The promise also goes into the list that
		 * resolveNextConnection waits on.
		 */
		private static void preparePendingRenegotiationPromise(final Connection connection, final Client client, final String channel, final ArrayList<Future<SessionDescription>> promises, final int index)
		{
			Promise<SessionDescription> promise = new Promise<SessionDescription>();
			connection.setDynamicValue("fm.icelink.pendingRenegotiationPromise", new PendingRenegotiationProperties(promise, client, channel));
			promises.add(promise);
		}

		/**
		 * Registered by getAndCacheConnection; a return to Stable is one of the two moments a
		 * parked renegotiation may proceed.
		 */
		private static void processConnectionSignallingStateChange(Connection connection)
		{
			if (Global.equals(connection.getSignallingState(), SignallingState.Stable))
			{
				processReadyForRenegotiation(connection);
			}
		}

		/**
		 * Connected releases a parked renegotiation. Closed or Failed removes the connection from
		 * its State's collection and strips both tags and both handlers, so nothing reacts to it
		 * afterwards.
		 */
		private static void processConnectionStateChange(Connection connection)
		{
			if (Global.equals(connection.getState(), ConnectionState.Connected))
			{
				processReadyForRenegotiation(connection);
			}
			else if (Global.equals(connection.getState(), ConnectionState.Closed) || Global.equals(connection.getState(), ConnectionState.Failed))
			{
				PeerClient initializingClient = Global.tryCast(connection.getDynamicValue(RemoteClientTag), PeerClient.class);
				if (initializingClient != null)
				{
					State state = initializingClient.getState();
					state.getConnections().remove(connection);
				}
				connection.unsetDynamicValue(RemoteClientTag);
				connection.unsetDynamicValue(Retriable);
				connection.removeOnStateChange(
					new IActionDelegate1<Connection>()
					{
						@Override
						public String getId()
						{
							return "fm.icelink.websync4.ClientExtensions.processConnectionStateChange";
						}

						@Override
						public void invoke(Connection connection_)
						{
							processConnectionStateChange(connection_);
						}
					});
				connection.removeOnSignallingStateChange(
					new IActionDelegate1<Connection>()
					{
						@Override
						public String getId()
						{
							return "fm.icelink.websync4.ClientExtensions.processConnectionSignallingStateChange";
						}

						@Override
						public void invoke(Connection connection_)
						{
							processConnectionSignallingStateChange(connection_);
						}
					});
			}
		}

		/**
		 * The parked value is cleared before the offer is sent, so a later Connected or Stable
		 * event does not send it again. Without a remote user id there is nowhere to publish, so
		 * the parked promise is rejected.
		 */
		private static void processReadyForRenegotiation(Connection connection)
		{
			Object prop = connection.getDynamicValue("fm.icelink.pendingRenegotiationPromise");
			if (prop != null)
			{
				PendingRenegotiationProperties properties = (PendingRenegotiationProperties)prop;
				connection.setDynamicValue("fm.icelink.pendingRenegotiationPromise", null);
				String peerId = (String)connection.getDynamicValue("fm.icelink.remoteUserId");

				if (peerId != null)
				{
					createAndSendOffer(connection, properties.getClient(), properties.getChannel(), peerId, properties.getPendingPromise());
				}
				else
				{
					properties.getPendingPromise().reject(new Exception("Remote User ID is not set for connection on renegotiation. Cannot signal."));
				}
			}
		}

		/**
		 * Copies failure details into join-specific args. Exceptions from the application's
		 * handler are logged, not rethrown; only a failure while building the args escapes,
		 * wrapped as unchecked.
		 */
		private static void raiseJoinFailure(JoinConferenceArgs args, ClientFailureArgs e, String channel)
		{
			try{
				if (args.getOnFailure() != null)
				{
					JoinConferenceFailureArgs joinConferenceFailureArgs = new JoinConferenceFailureArgs();
					joinConferenceFailureArgs.__conferenceChannel = channel;
					joinConferenceFailureArgs.setClient(e.getClient());
					joinConferenceFailureArgs.setException(e.getException());
					joinConferenceFailureArgs.setTimestamp(e.getTimestamp());
					joinConferenceFailureArgs.setDynamicProperties(e.getDynamicProperties());
					joinConferenceFailureArgs.copyExtensions(e);

					try
					{
						args.getOnFailure().invoke(joinConferenceFailureArgs);
					}
					catch (Exception ex)
					{
						Unhandled.logException(ex, "Client -> JoinConference -> OnFailure");
					}
				}
			}catch(Exception ex){
				throw new RuntimeException(ex);
			}
		}

		/**
		 * Unlike the other raise methods, exceptions from the application's receive handler are
		 * not caught here; they are rethrown unchecked and end in the receive callback's own
		 * catch, which logs them.
		 */
		private static void raiseJoinReceive(JoinConferenceArgs args, ClientReceiveArgs e, String channel, String publishingUserId, HashMap<String, PeerInfo> peers)
		{
			try{
				if (args.getOnReceive() != null)
				{
					JoinConferenceReceiveArgs joinConferenceReceiveArgs = new JoinConferenceReceiveArgs(channel, e.getDataJson(), e.getDataBytes(), e.getConnectionType(), e.getReconnectAfter());
					joinConferenceReceiveArgs.__publishingPeer = new PeerClient(publishingUserId, peers);
					joinConferenceReceiveArgs.setClient(e.getClient());
					joinConferenceReceiveArgs.setTimestamp(e.getTimestamp());
					joinConferenceReceiveArgs.setDynamicProperties(e.getDynamicProperties());
					joinConferenceReceiveArgs.copyExtensions(e);

					args.getOnReceive().invoke(joinConferenceReceiveArgs);
				}
			}catch(Exception ex){
				throw new RuntimeException(ex);
			}
		}

		/**
		 * Asks the application for a connection to the peer. An exception from the handler is
		 * logged and treated as no connection. A returned connection is tagged with the peer's id,
		 * which later signals and candidates are published with, and with the Retriable marker.
		 */
		private static Connection raiseJoinRemoteClient(JoinConferenceArgs args, PeerClient peerClient, String publishingClientId)
		{
			Connection connection = null;
			if (args.getOnRemoteClient() != null)
			{
				try
				{
					connection = args.getOnRemoteClient().invoke(peerClient);
				}
				catch (Exception ex)
				{
					Unhandled.logException(ex, "Client -> JoinConference -> OnRemoteClient");
				}

				if (connection != null)
				{
					connection.setDynamicValue("fm.icelink.remoteUserId", publishingClientId);	
					connection.setDynamicValue("fm.icelink.retriableConnection", new Object());
				}
				
			}
			return connection;
		}

		/**
		 * Passes the users listed in the join response to the application; exceptions from its
		 * handler are logged.
		 */
		private static void raiseJoinSuccess(JoinConferenceArgs args, ClientSuccessArgs e, String channel, ConferenceUser[] users)
		{
			try{
				if (args.getOnSuccess() != null)
				{
					JoinConferenceSuccessArgs joinConferenceSuccessArgs = new JoinConferenceSuccessArgs();
					joinConferenceSuccessArgs.__conferenceChannel = channel;
					joinConferenceSuccessArgs.__users = users;
					joinConferenceSuccessArgs.setClient(e.getClient());
					joinConferenceSuccessArgs.setTimestamp(e.getTimestamp());
					joinConferenceSuccessArgs.setDynamicProperties(e.getDynamicProperties());
					joinConferenceSuccessArgs.copyExtensions(e);

					try
					{
						args.getOnSuccess().invoke(joinConferenceSuccessArgs);
					}
					catch (Exception ex)
					{
						Unhandled.logException(ex, "Client -> JoinConference -> OnSuccess");
					}
				}
			}catch(Exception ex){
				throw new RuntimeException(ex);
			}
		}
		
        /**
         * Same pattern as raiseJoinFailure, for a failed leave.
         */
        private static void raiseLeaveFailure(LeaveConferenceArgs args, ClientFailureArgs e, String channel)
        {
            try{
	            if (args.getOnFailure() != null)
	            {
	                LeaveConferenceFailureArgs leaveConferenceFailureArgs = new LeaveConferenceFailureArgs();
	                leaveConferenceFailureArgs.__conferenceChannel = channel;
	                leaveConferenceFailureArgs.setClient(e.getClient());
	                leaveConferenceFailureArgs.setException(e.getException());
	                leaveConferenceFailureArgs.setTimestamp(e.getTimestamp());
	                leaveConferenceFailureArgs.setDynamicProperties(e.getDynamicProperties());
	                leaveConferenceFailureArgs.copyExtensions(e);
	
	                try
	                {
	                    args.getOnFailure().invoke(leaveConferenceFailureArgs);
	                }
	                catch (Exception ex)
	                {
	                    Unhandled.logException(ex, "Client -> LeaveConference -> OnFailure");
	                }
	            }
            }catch(Exception ex){
            	throw new RuntimeException(ex);
            }
        }
        
        /**
         * Used both for server-confirmed leaves and for the immediate success when no join exists.
         */
        private static void raiseLeaveSuccess(LeaveConferenceArgs args, ClientSuccessArgs e, String channel)
        {
            try{
	            if (args.getOnSuccess() != null)
	            {
	                LeaveConferenceSuccessArgs leaveConferenceSuccessArgs = new LeaveConferenceSuccessArgs();
	                leaveConferenceSuccessArgs.__conferenceChannel = channel;
	                leaveConferenceSuccessArgs.setClient(e.getClient());
	                leaveConferenceSuccessArgs.setTimestamp(e.getTimestamp());
	                leaveConferenceSuccessArgs.setDynamicProperties(e.getDynamicProperties());
	                leaveConferenceSuccessArgs.copyExtensions(e);
	
	                try
	                {
	                    args.getOnSuccess().invoke(leaveConferenceSuccessArgs);
	                }
	                catch (Exception ex)
	                {
	                    Unhandled.logException(ex, "Client -> LeaveConference -> OnSuccess");
	                }
	            }
        	}catch(Exception ex){
            	throw new RuntimeException(ex);
            }
        }

		/**
		 * A candidate from a peer without a connection starts an answering connection, and the
		 * candidate is then added to it. Returns false only when no connection could be obtained;
		 * a later failure to add the candidate is just logged.
		 */
		private static boolean receiveRemoteCandidate(Candidate candidate, State state, String publishingClientId, HashMap<String, PeerInfo> peers)
		{
			ConnectionBase connection = state.getConnections().getByRemoteUserId(publishingClientId);

			// user initiating connection; create answering connection
			if (connection == null)
			{
				PeerClient peerClient = PeerClient.createPeerClient(publishingClientId, peers, state);
				connection = getAndCacheConnection(peerClient); 
			}

			if (connection != null)
			{
				connection
					.addRemoteCandidate(candidate)
					.fail(
						new IAction1<Exception>()
						{
							@Override
							public void invoke(Exception ex)
							{
								Log.error("Could not add remote candidate.", ex);
							}
						});
				return true;
			}
			return false;
		}

		/**
		 * Offers are checked against the remote description the existing connection already holds,
		 * using session id and version; answers only need an existing connection.
		 */
		private static boolean receiveRemoteDescription(SessionDescription remoteDescription, State state, String publishingClientId, HashMap<String, PeerInfo> peers, Client client, String channel)
		{
			Connection connection = state.getConnections().getByRemoteUserId(publishingClientId);

			if (remoteDescription.getIsOffer())
			{
				long incomingId = remoteDescription.getSessionId();
				long incomingVersion = remoteDescription.getSessionVersion(); 

				boolean isOffering = connection != null; 
				
				if(isOffering)
				{
					// -1 stands for no remote description yet, which turns off both checks below.
					long existingId = connection.getRemoteDescription() != null ? connection.getRemoteDescription().getSessionId() : -1;
					long existingVersion = connection.getRemoteDescription() != null ? connection.getRemoteDescription().getSessionVersion() : -1;
					
					// Example with existing id 5 and version 2: an incoming offer with id 7 closes
					// the connection and starts over with a new answering connection; id 5 with
					// version 2 or lower is discarded as stale; id 5 with version 3 continues on
					// the existing connection.
					if(existingId != -1 && existingId != incomingId)
					{
						Log.debug(StringExtensions.format("Received remote session description with id {0} and version {1}. Current remote description has id {2} and version {3}. This is re-connection request. Shutting down existing connection.", LongExtensions.toString(incomingId), LongExtensions.toString(incomingVersion), LongExtensions.toString(existingId), LongExtensions.toString(existingVersion)));
						connection.unsetDynamicValue(Retriable);
						connection.close();
						connection = null;
						isOffering = false;
					}
					else if(existingVersion != -1 && existingVersion >= incomingVersion)
					{
						Log.debug(StringExtensions.format("Received remote SDP description with id {0} and version {1}. Current remote description has id {2} and version {3}. Discarding stale request.", LongExtensions.toString(incomingId), LongExtensions.toString(incomingVersion), LongExtensions.toString(existingId), LongExtensions.toString(existingVersion)));
						return false;
					}
				}

				// user initiating connection; create answering connection
				if (!isOffering)
				{
					PeerClient peerClient = PeerClient.createPeerClient(publishingClientId, peers, state);
					connection = getAndCacheConnection(peerClient); 
				}

				if (connection != null)
				{
					// The offering flag passed on is recomputed from signalling state: true only
					// when the connection holds an unanswered local offer, meaning both sides
					// offered at once.
					acceptOfferCreateAnswerAndSend(connection, client, remoteDescription, publishingClientId, channel, Global.equals(connection.getSignallingState(), SignallingState.HaveLocalOffer), peers, state);
					return true;
				}

				return false;
			}
			else
			{
				// An answer without a connection is logged and dropped; no connection is created
				// for it.
				if (connection == null)
				{
					Log.error(StringExtensions.format("Answer from user {0} received, but connection does not exist.", publishingClientId));
					return false;
				}
				else
				{
					acceptAnswer(connection, remoteDescription);
					return true;
				}
			}
		}

		/**
		 * Attempts to reestablish a failed connection to a remote client that was connected
		 * automatically through the JoinConference API. The client reconnection protocol involves
		 * sending signals to establish a peer connection.
		 * @param client The holder of the connections.
		 * @param remoteClient The remote client associated with the connection being
		 * reconnected.
		 * @param connectionBase The connection to reconnect.
		 */
		public static void reconnectRemoteClient(Client client, PeerClient remoteClient, Connection connectionBase) 
		{
			// A null connection does nothing, and one not in Failed causes a logged exception.
			// Under the lock, only connections still carrying the Retriable marker get a new
			// connection from the application, which then sends a fresh offer on the join's
			// conference channel.
			if (connectionBase != null)
			{
				if (!Global.equals(connectionBase.getState(), ConnectionState.Failed))
				{
					String details = StringExtensions.format("Can only reconnect remote connections in Failed state, but reconnection on a connection with ID {1} in the {0} state was attempted.", connectionBase.getState().toString(), connectionBase.getId());
					Log.error(details);
					throw new RuntimeException(new Exception(details));
				}

				synchronized  (__lock)
				{
					if (connectionBase.getDynamicValue(Retriable) != null)
					{
						Connection newConnection = getAndCacheConnection(remoteClient);
						if (newConnection == null)
						{
							Log.debug(StringExtensions.format("Will not reconnect connection{0}because associated websync client encountered stream failure.", newConnection == null ? "" : StringExtensions.concat(" ",  newConnection.getId(), " ")));
						}
						else
						{
							if (remoteClient.getState() != null)
							{
								createAndSendOffer(newConnection, client, remoteClient.getState().getConnections().getJoinArgs().getConferenceChannel(), remoteClient.getInstanceId());
							}
							else
							{
								Log.error("Cannot reconnect remote client. Null state.");
							}
						}
					}
				}
			}
		}

		/**
		 * Renegotiates all existing connections associated with the provided client instance on a specified conference channel.
		 *
		 * @param client The client to renegotiate the conference on.
		 * @param conferenceChannel The target conference channel to renegotiate.
		 * @param connection A subset of all connections, typically because not all connections need to renegotiate.
		 * @return The promise fulfilled when renegotiation is complete.
		 */
		public static Future<Object> renegotiate(Client client, String conferenceChannel, Connection connection)
		{
			// The promise is created first, yet an empty channel throws instead of rejecting it; a
			// missing State or connection rejects it.
			Promise<Object> promise = new Promise<Object>();

			if (StringExtensions.isNullOrEmpty(conferenceChannel))
			{
				throw new RuntimeException(new Exception("Conference channel cannot be null."));
			}

			State state = Global.tryCast(client.getDynamicValue(conferenceChannel), State.class);
			doRenegotiateConference(client, state, promise, new Connection[] { connection });

			return promise;
		}

		/**
		 * Handles one connection and moves on through resolveNextConnection, so the array is
		 * walked by mutual recursion. Connected and Stable offers now; Connected but not Stable,
		 * or Connecting, parks the offer until the state handlers fire; any other state
		 * contributes no promise.
		 */
		private static void renegotiateConnection(int index, Client client, String channel, Promise<Object> promise, Connection[] connections, ArrayList<Future<SessionDescription>> promises)
		{
			try
			{
				Connection connection = connections[index];

				if (Global.equals(connection.getState(), ConnectionState.Connected))
				{
					if (Global.equals(connection.getSignallingState(), SignallingState.Stable))
					{
						// Clears any offer parked earlier so the state handlers do not send a
						// second one.
						connection.setDynamicValue("fm.icelink.pendingRenegotiationPromise", null);
						String peerId = (String)connection.getDynamicValue("fm.icelink.remoteUserId");

						if (peerId != null)
						{
							promises.add(createAndSendOffer(connection, client, channel, peerId));
						}
						else
						{
							// An already rejected promise goes into the list so the combined wait
							// fails.
							Promise<SessionDescription> pendingPromise = new Promise<SessionDescription>();
							pendingPromise.reject(new Exception("Remote User ID is not set for connection on renegotiation. Cannot signal."));
							promises.add(pendingPromise);
						}
					}
					else
					{
						preparePendingRenegotiationPromise(connection, client, channel, promises, index);

						// RACE: in case stable state detection fails
						if (Global.equals(connection.getSignallingState(), SignallingState.Stable))
						{
							connection.setDynamicValue("fm.icelink.pendingRenegotiationPromise", null);
							// If Stable arrived meanwhile, the parked promise is withdrawn and the
							// index stepped back; resolveNextConnection increments it and revisits
							// this connection, which now takes the immediate path. Example: at
							// index 0 the index becomes -1, and the increment gives 0 again.
							promises.remove(promises.size() - 1);
							index--;
						}
					}
				}
				else if (Global.equals(connection.getState(), ConnectionState.Connecting))
				{
					preparePendingRenegotiationPromise(connection, client, channel, promises, index);

					// RACE: in case connected state detection fails
					if (Global.equals(connection.getState(), ConnectionState.Connected))
					{
						connection.setDynamicValue("fm.icelink.pendingRenegotiationPromise", null);
						// Same retry for Connected arriving after the park; the revisit then
						// reaches the Connected branch.
						promises.remove(promises.size() - 1);
						index--;
					}
				}

				resolveNextConnection(index, client, channel, promise, connections, promises);
			}
			catch (Exception ex)
			{
				// Any exception, including one from a null array element, rejects the overall
				// promise and stops the walk.
				promise.reject(ex);
			}
		}

		/**
		 * Once the index passes the last connection, the overall promise follows the combined
		 * result of every collected offer promise; until then it recurses into
		 * renegotiateConnection for the next index.
		 */
		private static void resolveNextConnection(int index, final Client client, final String channel, final Promise<Object> promise, final Connection[] connections, final ArrayList<Future<SessionDescription>> promises)
		{
			index++;

			if (index >= ArrayExtensions.getLength(connections))
			{
				IAction1<SessionDescription> action1 = new IAction1<SessionDescription>()
				{
					@Override
					public void invoke(SessionDescription o)
					{
						promise.resolve(null);
					}
				};

				IAction1<Exception> action2 = new IAction1<Exception>()
				{
					@Override
					public void invoke(Exception ex)
					{
						promise.reject(ex);
					}
				};

				PromiseBase.all(promises.toArray(new Future[0])).then(action1).fail(action2);
			}
			else
			{
				renegotiateConnection(index, client, channel, promise, connections, promises);
			}
		}

		/**
		 * Publishes the candidate as JSON to the peer's instance channel with the candidate tag
		 * the receive handler looks for; a publish failure is only logged.
		 */
		private static void sendLocalCandidate(Client client, final String channel, final String peerId, Candidate localCandidate)
		{
			try
			{
				PublishRequest request = new PublishRequest(getInstanceChannel(channel, peerId), localCandidate.toJson(), "fm.icelink.websync.candidate");
				
				request
					.setOnFailure(
						new Callback<PublishFailureArgs>()
						{
							@Override
							public void invoke(PublishFailureArgs w)
							{
								Log.error(StringExtensions.format("{0}: Could not publish local candidate.", channel), w.getException());
							}
						});

				client.publish(request);
			}
			catch (Exception ex)
			{
				throw new RuntimeException(ex);
			}
		}

		/**
		 * Publishes the description to the peer's instance channel with the offer/answer tag. The
		 * supplied promise is resolved with the description on publish success and rejected on
		 * publish failure or on an exception while sending, and it is returned as-is.
		 */
		private static Future<SessionDescription> sendLocalDescription(Client client, final String channel, final String peerId, final SessionDescription localDescription, final Promise<SessionDescription> promise)
		{
			try
			{
				PublishRequest request = new PublishRequest(getInstanceChannel(channel, peerId), localDescription.toJson(), "fm.icelink.websync.offeranswer");
				
				request
					.setOnFailure(
						new Callback<PublishFailureArgs>()
						{
							@Override
							public void invoke(PublishFailureArgs w)
							{
								Log.error(StringExtensions.format("{0}: Could not publish local description.", channel), w.getException());
								promise.reject(w.getException());
							}
						});
				request
					.setOnSuccess(
						new Callback<PublishSuccessArgs>()
						{
							@Override
							public void invoke(PublishSuccessArgs w)
							{
								promise.resolve(localDescription);
							}
						});

				client.publish(request);
			}
			catch (Exception ex)
			{
				Log.error(StringExtensions.format("{0}: Could not publish local description.", channel), ex);
				promise.reject(ex);
			}
			return promise;
		}

		/**
		 * Answer side of the exchange: apply the remote offer, create an answer, set it locally
		 * and publish it back to the peer. Failures at each stage are only logged and the method
		 * returns nothing, so callers learn nothing of them.
		 */
		private static void setRemoteDescription(final Connection connection, SessionDescription remoteDescription, final Client client, final String channel, final String peerId)
		{
			connection
				.setRemoteDescription(remoteDescription)
				.then(
					new IFunction1<SessionDescription, Future<SessionDescription>>()
					{
						@Override
						public Future<SessionDescription> invoke(SessionDescription remoteDescription)
						{
							return connection.createAnswer();
						}
					},
					new IAction1<Exception>()
					{
						@Override
						public void invoke(Exception ex)
						{
							Log.error("Could not set remote offer.");
						}
					})
				.then(new IFunction1<SessionDescription, Future<SessionDescription>>()
					{
						@Override
						public Future<SessionDescription> invoke(SessionDescription localDescription)
						{
							return connection.setLocalDescription(localDescription);
						}
					},
					new IAction1<Exception>()
					{
						@Override
						public void invoke(Exception ex)
						{
							Log.error("Could not create local answer.", ex);
						}
					})
				.then(new IFunction1<SessionDescription, Future<SessionDescription>>()
					{
						@Override
						public Future<SessionDescription> invoke(SessionDescription localDescription)
						{
							return sendLocalDescription(client, channel, peerId, localDescription, new Promise<SessionDescription>());
						}
					},
					new IAction1<Exception>()
					{
						@Override
						public void invoke(Exception ex)
						{
							Log.error("Could not set local answer.", ex);
						}
					});
		}
	}
