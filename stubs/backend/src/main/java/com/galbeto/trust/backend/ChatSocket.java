// Stand-in for the app's backend (chat WebSocket): what the app's websocket/WebSocketService connects to with the
// header "Token: <access token>". It relays "say" frames (MessageSendBean) between the two members of a room as
// MessageReceiveBean frames, to the recipient and back to the sender with its local_id, and stores each message for
// /rest/chat/history. Refusals come back as {"type":"error","code":...,"message":...,"local_id":...}; "ping" gets
// "pong". Frames use the beans' own field names (the app reads them with a plain Gson).
package com.galbeto.trust.backend;

import com.galbeto.trust.backend.Store.Attachment;
import com.galbeto.trust.backend.Store.Message;
import com.galbeto.trust.backend.Store.Token;
import com.galbeto.trust.backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ChatSocket extends WebSocketServer {

    private final Store store;
    private final String path;
    private final Map<Long, Set<WebSocket>> sockets = new ConcurrentHashMap<>();

    ChatSocket(Store store, String host, int port, String path) {
        super(new InetSocketAddress(host, port));
        this.store = store;
        this.path = path;
        setReuseAddr(true);
    }

    /** Only the chat path, and only with the token of a signed-in member. */
    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                                                                      ClientHandshake request) throws InvalidDataException {
        ServerHandshakeBuilder builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        String resource = request.getResourceDescriptor();
        int q = resource.indexOf('?');
        if (!(q < 0 ? resource : resource.substring(0, q)).equals(path)) {
            throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "No chat at " + resource);
        }
        synchronized (store) {
            Token t = store.tokenByAccess(request.getFieldValue("Token"));
            if (t == null || t.expires < Store.now() || t.userId == 0 || store.activeUser(t.userId) == null) {
                Main.log("chat: refused a connection without a valid member token");
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "Token is invalid.");
            }
            conn.setAttachment(t.userId);
        }
        return builder;
    }

    @Override
    public void onStart() {
        Main.log("chat WebSocket on ws://" + getAddress().getHostString() + ":" + getPort() + path);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        long userId = conn.<Long>getAttachment();
        sockets.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(conn);
        Main.log("chat: member " + userId + " connected");
        conn.send(Http.GSON.toJson(Http.obj("type", "connected")));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Long userId = conn.getAttachment();
        if (userId == null) return;
        Set<WebSocket> set = sockets.get(userId);
        if (set != null) set.remove(conn);
        Main.log("chat: member " + userId + " disconnected");
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        Main.log("chat: " + ex);
    }

    boolean isConnected(long userId) {
        Set<WebSocket> set = sockets.get(userId);
        return set != null && !set.isEmpty();
    }

    /** Closes the member's connections (account deleted). */
    void disconnect(long userId) {
        Set<WebSocket> set = sockets.remove(userId);
        if (set != null) for (WebSocket s : set) s.close(CloseFrame.POLICY_VALIDATION, "Account deleted.");
    }

    private void sendTo(long userId, String frame) {
        Set<WebSocket> set = sockets.get(userId);
        if (set == null) return;
        for (WebSocket s : set) if (s.isOpen()) s.send(frame);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String error(int code, String message, String localId) {
        return Http.GSON.toJson(Http.obj("type", "error", "code", code, "message", message, "local_id", localId));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        long userId = conn.<Long>getAttachment();
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(error(Codes.IM_PARAM, "Input parameters error.", ""));
            return;
        }
        String type = str(frame, "type");
        if (type.equals("ping")) {
            conn.send(Http.GSON.toJson(Http.obj("type", "pong")));
        } else if (type.equals("say")) {
            say(conn, userId, frame);
        } else {
            conn.send(error(Codes.IM_PARAM, "Input parameters error.", str(frame, "local_id")));
        }
    }

    /**
     * A member may write when they are a member ("m"), when both like each other, or when the room already has
     * messages (the same rule as the app's MessageActivity.isCanSendMessage); never across a block. Pictures, voice
     * and video must be attachments the sender uploaded (/rest/upload/attachment).
     */
    private void say(WebSocket conn, long userId, JsonObject f) {
        String localId = str(f, "local_id");
        String out;
        long to;
        synchronized (store) {
            User me = store.activeUser(userId);
            if (me == null) {
                conn.close(CloseFrame.POLICY_VALIDATION, "Token is invalid.");
                return;
            }
            me.lastActive = Store.now();
            to = Http.parseId(str(f, "to_uid"));
            User other = store.activeUser(to);
            int messageType;
            try {
                messageType = Integer.parseInt(str(f, "message_type").trim());
            } catch (NumberFormatException e) {
                messageType = 0;
            }
            String content = str(f, "content");
            if (other == null || to == userId || messageType < 1 || messageType > 5 || content.length() > 4000) {
                conn.send(error(Codes.IM_PARAM, "Input parameters error.", localId));
                return;
            }
            if (store.block(to, userId) != null) {
                conn.send(error(Codes.IM_HAD_BEEN_BLOCKED_BY_OTHER, "You had been blocked by the user.", localId));
                return;
            }
            if (store.block(userId, to) != null) {
                conn.send(error(Codes.IM_YOU_BLOCKED, "You had blocked the user.", localId));
                return;
            }
            String room = Store.roomId(userId, to);
            boolean mutual = store.like(userId, to) != null && store.like(to, userId) != null;
            if (!Store.membership(me).equals("m") && !mutual && !store.hasMessages(room)) {
                conn.send(error(Codes.IM_CAN_NOT_SEND, "You can not send message.", localId));
                return;
            }
            Message m = new Message();
            if (messageType == 1 && content.trim().isEmpty()) {
                conn.send(error(Codes.IM_PARAM, "Input parameters error.", localId));
                return;
            }
            if (messageType >= 2 && messageType <= 4) {
                Attachment a = store.attachment(Http.parseId(str(f, "attach_id")));
                if (a == null || a.ownerId != userId) {
                    conn.send(error(Codes.IM_PARAM, "Input parameters error.", localId));
                    return;
                }
                m.attachId = a.id;
                m.url = store.url(a);
            }
            m.id = store.nextId();
            m.room = room;
            m.from = userId;
            m.to = to;
            m.type = messageType;
            m.content = messageType == 5 && content.isEmpty() ? "[wink]" : content;
            m.duration = str(f, "duration");
            m.localId = localId;
            m.created = Store.now();
            store.s.messages.add(m);
            store.changed();
            store.saveIfChanged();
            long duration = 0;
            try {
                duration = Long.parseLong(m.duration.trim());
            } catch (NumberFormatException ignored) {
                // no duration for texts and pictures
            }
            out = Http.GSON.toJson(Http.obj("type", "say", "from_uid", String.valueOf(me.id), "from_name", me.username,
                    "avatar", store.avatarUrl(me), "to_uid", String.valueOf(to), "to_chatroom", room,
                    "content", m.content, "message_id", String.valueOf(m.id), "chatroom_id", room,
                    "message_type", m.type, "show_recall", 0, "time", m.created, "url", m.url,
                    "duration", duration, "local_id", localId));
        }
        sendTo(userId, out);
        sendTo(to, out);
    }

    void shutdown() {
        try {
            List<WebSocket> all = new ArrayList<>(getConnections());
            for (WebSocket s : all) s.close(CloseFrame.GOING_AWAY, "Server stopping.");
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
