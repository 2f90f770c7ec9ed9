/*
 * Sets up and runs one WebRTC peer connection that makes the offer, receives remote audio and
 * video, and carries an unordered data channel. The constructor reads shared settings from
 * JyConfig and builds the codec factories, the peer connection with TURN servers from config, and
 * the data channel. createOffer starts the SDP chain: SDPObserver stores the offer, applies it
 * locally, and hands it to RtcEvents; a later setRemoteDescription success drains the remote ICE
 * candidates that were queued. A single-thread executor orders that draining against
 * addRemoteIceCandidate, since both use queuedRemoteCandidates. Streams, data channel messages,
 * ICE events and stats go to m_events until removeCallback or close.
 */
package com.briteto.jyengine.rtc;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.bs.httpEntity.TurnEntity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoTrack;

/**
 * Holds one peer connection for its whole life; close() disposes it, and a new RtcClient is needed
 * for a new session.
 */
public class RtcClient {
    private static final String TAG = "RTCClient";
    private static final PeerConnection.IceServer FALLBACK_STUN_SERVER =
            PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302").createIceServer();
    /**
     * Chooses the native WebRTC log level in initPeerConnection; with the default false, only
     * errors are logged.
     */
    private boolean bDebug = false;
    /**
     * Set once, by the first onCreateSuccess; later created descriptions are ignored, and this is
     * the value passed to onLocalDescription.
     */
    private SessionDescription localSdp = null;
    /**
     * A single observer serves both create and set calls, so onSetSuccess has to work out for
     * itself whether the local or the remote description was just applied.
     */
    private final SDPObserver sdpObserver = new SDPObserver();
    /**
     * Set to null by removeCallback; every callback checks it before use, so events after that are
     * dropped.
     */
    private RtcEvents m_events;
    private DataChannel local_dc = null;
    PeerConnectionFactory mFactory;
    private PeerConnection mPeerConnection;
    private MediaConstraints audioConstraints;
    private MediaConstraints sdpMediaConstraints;

    public Application mApplication;
    /**
     * Taken from JyConfig in initPara and released in close().
     */
    public EglBase mEglBase;
    /**
     * Filled by onAddStream and used in close() to detach the remote renderer.
     */
    VideoTrack mVideoTrack;

    /**
     * One thread runs tasks in the order they are submitted, so candidate queueing and draining
     * never interleave.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Non-null until the remote description is applied; drainCandidates then empties it and sets
     * it to null, and null means candidates go straight to the peer connection.
     */
    private LinkedList<IceCandidate> queuedRemoteCandidates = new LinkedList<>();

    /**
     * Only stops event delivery; the native objects stay alive until close().
     */
    public void removeCallback() {
        m_events = null;
    }

    /**
     * The order matters: initPara supplies mApplication and mEglBase used by initPeerConnection,
     * and the peer connection must exist before initDataChannel, so the channel is in place before
     * any offer is created.
     */
    public RtcClient(@NonNull RtcEvents events) {
        m_events = events;

        initPara();
        initPeerConnection();
        initDataChannel();
        createMediaConstraintsInternal();
    }

    /**
     * Copies the shared application and EGL context from the JyConfig singleton; neither is
     * checked for null here.
     */
    public void initPara() {
        mEglBase = JyConfig.getInstance().mEglBase;
        mApplication = JyConfig.getInstance().mApplication;
        LogUtil.d("mApplication: " + mApplication);
        LogUtil.d("mEglBase: " + mEglBase);
    }

    public void initPeerConnection() {
        boolean useHwcodec = true;

        //1,factory对象
        PeerConnectionFactory.InitializationOptions initializationOptions
                = PeerConnectionFactory.InitializationOptions.builder(mApplication).createInitializationOptions();
        // The global WebRTC initialisation must run before PeerConnectionFactory.builder() is
        // used.
        PeerConnectionFactory.initialize(initializationOptions);

        // A sdk_decode_type of 1 selects the software codecs; 2 only logs, and like any other
        // value it keeps the hardware path.
        if (JyConfig.getInstance().sdk_decode_type == 1) {
            LogUtil.d("stream: sdk api force ffmpeg decode\r\n");
            useHwcodec = false;
        } else if (JyConfig.getInstance().sdk_decode_type == 2) {
            LogUtil.d("stream: sdk api force hwAcc decode\r\n");
        }

        final VideoEncoderFactory encoderFactory;
        final VideoDecoderFactory decoderFactory;

        if (useHwcodec) {
            // Intel VP8 hardware encoding is off and H.264 High Profile is offered.
            final boolean enableIntelVp8Encoder = false;
            final boolean enableH264HighProfile = true;
            encoderFactory = new DefaultVideoEncoderFactory(
                    mEglBase.getEglBaseContext(), enableIntelVp8Encoder, enableH264HighProfile);

            LogUtil.d("========encoderFactory: " + encoderFactory.getSupportedCodecs());
            for (VideoCodecInfo line : encoderFactory.getSupportedCodecs()) {
                LogUtil.d("name = " + line.name);
            }

            // With a custom view the decoder factory gets no EGL context, so decoding is not tied
            // to mEglBase's context.
            if(JyConfig.getInstance().isCustomView()){
                decoderFactory = new DefaultVideoDecoderFactory(null);
            }else{
                decoderFactory = new DefaultVideoDecoderFactory(mEglBase.getEglBaseContext());
            }
        } else {
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }

        mFactory = PeerConnectionFactory.builder()
                .setVideoDecoderFactory(decoderFactory)
                .setVideoEncoderFactory(encoderFactory)
                .createPeerConnectionFactory();

        //2,设置默认参数
        List<PeerConnection.IceServer> iceServerList = new ArrayList<>();
        // Each TurnEntity becomes one ICE server with its own user and password; an empty list
        // leaves the configuration with no ICE servers.
        List<TurnEntity> result = JyConfig.getInstance().turns;
        for (int i = 0; i < result.size(); i++) {
            TurnEntity line = result.get(i);
            LogUtil.d("turn" + i + " url:" + line.getTurn_url() + " user:" + line.getTurn_user());
            PeerConnection.IceServer stunServer = PeerConnection.IceServer.builder(line.getTurn_url())
                    .setUsername(line.getTurn_user())
                    .setPassword(line.getTurn_password())
                    .createIceServer();
            LogUtil.d("stunServer: " + stunServer.toString());
            iceServerList.add(stunServer);
        }

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServerList);

        // Only UDP candidates are gathered, all media is bundled on one transport, RTCP must be
        // muxed, and gathering keeps running so that network changes produce new candidates.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        new MediaConstraints();

        // PeerConnectionObserver gets every connection event, including remote streams and local
        // ICE candidates.
        mPeerConnection = mFactory.createPeerConnection(rtcConfig, new PeerConnectionObserver());
        // LS_INFO when debugging, otherwise LS_ERROR only.
        if (bDebug) {
            Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
        } else {
            Logging.enableLogToDebugOutput(Logging.Severity.LS_ERROR);
        }
    }

    /**
     * An unordered channel with maxRetransmits 0 gives best-effort delivery with no retries;
     * negotiated false with id -1 lets the stack announce the channel in-band and choose its id.
     */
    public void initDataChannel() {
        DataChannel.Init init = new DataChannel.Init();
        init.ordered = false;
        init.negotiated = false;
        init.maxRetransmits = 0;
        init.maxRetransmitTimeMs = -1;
        init.id = -1;

        local_dc = mPeerConnection.createDataChannel("GeekPlayXop", init);
        // Register DC observer
        DCObserver observer = new DCObserver();
        // Incoming messages and state changes on this channel are handled by DCObserver.
        local_dc.registerObserver(observer);
    }

    /**
     * These constraints make createOffer include receive sections for audio and video.
     */
    void createMediaConstraintsInternal() {
        // Create SDP constraints.
        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));

        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }

    /**
     * Sends a binary frame only when the channel is OPEN; it returns false when the channel is
     * gone or not open, otherwise whatever send() reports. The whole payload is logged.
     */
    public boolean sendDataChannel(byte[] m) {
        if (local_dc == null) {
            return false;
        }

        if (local_dc.state().equals(DataChannel.State.OPEN)) {
            LogUtil.i("OpSendData: " + Arrays.toString(m));
            ByteBuffer byteMsg = ByteBuffer.wrap(m);
            DataChannel.Buffer buf = new DataChannel.Buffer(byteMsg, true);
            return local_dc.send(buf);
        }

        return false;
    }

    /**
     * Disposes the data channel and peer connection before the factory that created them. mEglBase
     * is the instance held by JyConfig, so releasing it here affects any other code using that
     * instance.
     */
    public void close() {
        if (local_dc != null) {
            local_dc.dispose();
            local_dc = null;
        }

        if (mPeerConnection != null) {
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        Log.d(TAG, "Closing audio source.");
        Log.d(TAG, "Closing video source.");
        // The remote renderer is detached only when no custom view is in use.
        if (mVideoTrack != null && !JyConfig.getInstance().isCustomView()) {
            mVideoTrack.removeSink(JyConfig.getInstance().mRemoteRenderer);
        }

        Log.d(TAG, "Closing peer connection mFactory.");
        if (mFactory != null) {
            mFactory.dispose();
            mFactory = null;
        }
        if (mEglBase != null) {
            mEglBase.release();
        }
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        // Tasks already queued still run; the executor's thread then ends.
        executor.shutdown();
    }

    /**
     * Sends a text frame encoded with the platform default charset; when the channel is not open
     * the message is dropped silently and nothing is returned.
     */
    public void sendDataChannel(String string) {
        if (local_dc == null) {
            return;
        }
        if (local_dc.state().equals(DataChannel.State.OPEN)) {
            LogUtil.d("sendToPeer_dc string: ");
            ByteBuffer byteMsg = ByteBuffer.wrap(string.getBytes());
            DataChannel.Buffer buf = new DataChannel.Buffer(byteMsg, false);
            local_dc.send(buf);
        }
    }

    /**
     * Starts the offer chain, which continues in SDPObserver.onCreateSuccess. It needs the peer
     * connection, so it must not be called after close().
     */
    public void createOffer() {
        LogUtil.d("mPeerConnection: " + mPeerConnection);
        mPeerConnection.createOffer(sdpObserver, sdpMediaConstraints);
    }

    /**
     * Returns null after close().
     */
    public PeerConnection getPeerConnection() {
        return mPeerConnection;
    }

    /**
     * Ignored after close(); its success reaches onSetSuccess, which drains the queued candidates.
     */
    public void setRemoteDescription(SessionDescription sdp) {
        if(mPeerConnection != null){
            mPeerConnection.setRemoteDescription(sdpObserver, sdp);
        }
    }

    /**
     * Reorders the payload types on the first audio or video m-line so the named codec comes
     * first. Example: with "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" and "a=rtpmap:98 H264/90000",
     * codec "H264" yields "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97". The lines are rejoined with CRLF
     * plus a trailing CRLF. The input comes back unchanged if there is no m-line, no matching
     * rtpmap, or the m-line is malformed.
     */
    public static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        final String[] lines = sdpDescription.split("\r\n");
        final int mLineIndex = findMediaDescriptionLine(isAudio, lines);
        if (mLineIndex == -1) {
            Log.w(TAG, "No mediaDescription line, so can't prefer " + codec);
            return sdpDescription;
        }
        // A list with all the payload types with name |codec|, stored as strings.
        final List<String> codecPayloadTypes = new ArrayList<>();
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        final String pattern = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        final Pattern p = Pattern.compile(pattern);
        for (String line : lines) {
            Matcher m = p.matcher(line);
            if (m.matches()) {
                codecPayloadTypes.add(m.group(1));
            }
        }
        if (codecPayloadTypes.isEmpty()) {
            Log.w(TAG, "No payload types with name " + codec);
            return sdpDescription;
        }

        final String newMLine = movePayloadTypesToFront(codecPayloadTypes, lines[mLineIndex]);
        if (newMLine == null) {
            return sdpDescription;
        }
        Log.d(TAG, "Change media description from: " + lines[mLineIndex] + " to " + newMLine);
        lines[mLineIndex] = newMLine;
        return joinString(Arrays.asList(lines), "\r\n", true /* delimiterAtEnd */);
    }

    /**
     * Returns the first matching m-line only, so with several video sections only the first is
     * reordered.
     */
    private static int findMediaDescriptionLine(boolean isAudio, String[] sdpLines) {
        String mediaDescription = isAudio ? "m=audio " : "m=video ";
        for (int i = 0; i < sdpLines.length; ++i) {
            if (sdpLines[i].startsWith(mediaDescription)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Needs more than three space-separated parts (media, port, proto, then formats); otherwise it
     * returns null and the caller keeps the original SDP.
     */
    @Nullable
    private static String movePayloadTypesToFront(List<String> preferredPayloadTypes, String mLine) {
        // The format of the media description line should be: m=<media> <port> <proto> <fmt> ...
        final List<String> origLineParts = Arrays.asList(mLine.split(" "));
        if (origLineParts.size() <= 3) {
            Log.e(TAG, "Wrong SDP media description format: " + mLine);
            return null;
        }
        final List<String> header = origLineParts.subList(0, 3);
        final List<String> unpreferredPayloadTypes =
                new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
        // removeAll drops every occurrence, so a preferred type appears only once, in the order
        // the rtpmap lines listed it.
        unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
        // Reconstruct the line with |preferredPayloadTypes| moved to the beginning of the
        // payload types.
        final List<String> newLineParts = new ArrayList<>();
        newLineParts.addAll(header);
        newLineParts.addAll(preferredPayloadTypes);
        newLineParts.addAll(unpreferredPayloadTypes);
        return joinString(newLineParts, " ", false /* delimiterAtEnd */);
    }

    /**
     * An empty input gives "" even when delimiterAtEnd is true.
     */
    private static String joinString(
            Iterable<? extends CharSequence> s, String delimiter, boolean delimiterAtEnd) {
        Iterator<? extends CharSequence> iter = s.iterator();
        if (!iter.hasNext()) {
            return "";
        }
        StringBuilder buffer = new StringBuilder(iter.next());
        while (iter.hasNext()) {
            buffer.append(delimiter).append(iter.next());
        }
        if (delimiterAtEnd) {
            buffer.append(delimiter);
        }
        return buffer.toString();
    }

    /**
     * Asks for stats asynchronously and flattens the report into one string map passed to
     * onRtcQos. Each stats id is matched by substring. Where several entries write the same key
     * (for example several candidate pairs), the last one visited wins, and HashMap iteration
     * order decides which that is.
     */
    public void getStats() {
        if (mPeerConnection == null) return;
        mPeerConnection.getStats(new RTCStatsCollectorCallback() {

            @Override
            public void onStatsDelivered(RTCStatsReport report) {
                Map<String, RTCStats> statsMap = report.getStatsMap();
                Map<String, String> stats = new HashMap<String, String>();
                Iterator<Map.Entry<String, RTCStats>> it = statsMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, RTCStats> pair = it.next();
                    Map<String, Object> itg = pair.getValue().getMembers();
                    Map<String, String> stt = new HashMap<String, String>();
                    Iterator<Map.Entry<String, Object>> itt = itg.entrySet().iterator();
                    while (itt.hasNext()) {
                        Map.Entry<String, Object> p = itt.next();
                        // Each member is turned into a string, so a null value becomes "null".
                        stt.put(p.getKey(), "" + p.getValue());
                    }
                    if (pair.getKey().contains("RTCDataChannel")) {
                        stats.put("DcState", stt.get("state"));
                        stats.put("DcMsgSent", stt.get("messagesSent"));
                        stats.put("DcByteSent", stt.get("bytesSent"));
                    }
                    if (pair.getKey().contains("RTCIceCandidatePair")) {
                        String str = stt.get("currentRoundTripTime");
                        // Without currentRoundTripTime the result is 3000. Otherwise seconds are
                        // turned into milliseconds, for example "0.045" gives 45, and a parse
                        // failure leaves 0.
                        int rtt = 3000;
                        if (str != null) {
                            rtt = 0;
                            try {
                                rtt = (int) (Float.parseFloat(str) * 1000);
                            } catch (NumberFormatException e) {
                            }
                        }
                        stats.put("Rtt", "" + rtt);
                    }
                    // The underscore keeps "RTCIceCandidatePair" ids out of this branch.
                    if (pair.getKey().contains("RTCIceCandidate_")) {
                        String isRemote = stt.get("isRemote");
                        if (isRemote.contains("true")) {
                            stats.put("RemoteAddress", stt.get("ip") + ":" + stt.get("port"));
                            stats.put("RemoteCandidateType", stt.get("candidateType"));
                        } else {
                            stats.put("LocalAddress", stt.get("ip") + ":" + stt.get("port"));
                            stats.put("LocalCandidateType", stt.get("candidateType"));
                            stats.put("networkType", stt.get("networkType"));
                        }
                    }
                    if (pair.getKey().contains("RTCCodec_video_Inbound")) {
                        stats.put("CodecName", stt.get("mimeType"));
                    }
                    // Only locally measured inbound video stats are copied; any member that is
                    // absent is stored as null.
                    if (pair.getKey().contains("RTCInboundRTPVideoStream")) {
                        String isRemote = stt.get("isRemote");
                        if (isRemote.contains("false")) {
                            stats.put("packetsLost", stt.get("packetsLost"));
                            stats.put("packetsReceived", stt.get("packetsReceived"));
                            stats.put("fractionLost", stt.get("fractionLost"));
                            stats.put("pliCount", stt.get("pliCount"));
                            stats.put("nackCount", stt.get("nackCount"));
                            stats.put("codecImplementationName", stt.get("codecImplementationName"));
                            stats.put("DecodeMs", stt.get("DecodeMs"));

                            stats.put("CurrentDelayMs", stt.get("CurrentDelayMs"));
                            stats.put("TargetDelayMs", stt.get("TargetDelayMs"));
                            stats.put("JitterBufferMs", stt.get("JitterBufferMs"));
                            stats.put("RenderDelayMs", stt.get("RenderDelayMs"));
                            stats.put("first_frame_received_to_decoded_ms", stt.get("first_frame_received_to_decoded_ms"));
                        }
                    }
                    // Frame size and counters come from the receiver track whose kind is video.
                    if (pair.getKey().contains("RTCMediaStreamTrack_receiver")) {
                        String kind = stt.get("kind");
                        if (kind.contains("video")) {
                            stats.put("FrameWidthReceived", stt.get("frameWidth"));
                            stats.put("FrameHeightReceived", stt.get("frameHeight"));
                            stats.put("framesReceived", stt.get("framesReceived"));
                            stats.put("framesDropped", stt.get("framesDropped"));
                            stats.put("framesDecoded", stt.get("framesDecoded"));
                            stats.put("totalFramesDuration", stt.get("totalFramesDuration"));
                        }
                    }

                }

                // The report is dropped if removeCallback has run in the meantime.
                if (m_events != null) {
                    m_events.onRtcQos(stats);
                }
            }
        });
    }

    private class DCObserver implements DataChannel.Observer {
        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            LogUtil.d("Incomming file on DataChannel");
            ByteBuffer data = buffer.data;
            // The copy is sized by the buffer's capacity and read from its current position.
            byte[] bytes = new byte[data.capacity()];
            data.get(bytes);

            if (buffer.binary) {
                LogUtil.d("[localDC]Received binary file ! :)");
            } else {
                LogUtil.d("[localDC]Text file is : " + new String(bytes));
            }
            // The raw bytes are forwarded whether the frame was binary or text.
            if (m_events != null) {
                m_events.onDataChannelMsg(bytes);
            }
        }

        @Override
        public void onStateChange() {
            // local_dc is null after close(), so late notifications are ignored.
            if (local_dc == null) {
                return;
            }

            LogUtil.d("[localDC]onStateChange: " + local_dc.label() + ": " + local_dc.state());

            if (local_dc.state().equals(DataChannel.State.OPEN)) {
            } else if (local_dc.state().equals(DataChannel.State.CONNECTING)) {
            }
        }

        @Override
        public void onBufferedAmountChange(long previousAmount) {
            LogUtil.d("[localDC]onBufferedAmountChange:" + previousAmount);
        }
    }

    private class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription origSdp) {
            // Only the first description is kept and applied; a second createOffer's result is
            // neither stored nor set.
            if (localSdp != null) {
                LogUtil.w("Multiple SDP create.");
                return;
            }

            localSdp = origSdp;
            // Applies the offer locally; onSetSuccess then hands it to the caller.
            mPeerConnection.setLocalDescription(sdpObserver,localSdp);
        }

        @Override
        public void onSetSuccess() {
            // Runs on the executor so that it is ordered with addRemoteIceCandidate tasks touching
            // queuedRemoteCandidates.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("[SdpObserver]onSetSuccess: ");
                    // A close() that came first leaves nothing to hand on.
                    if (mPeerConnection == null) {
                        return;
                    }
                    // With no remote description yet, the success was for the local offer;
                    // otherwise it was for the remote answer, and the queued candidates can now be
                    // applied.
                    if (mPeerConnection.getRemoteDescription() == null) {
                        LogUtil.d("Local SDP set succesfully");
                        if (m_events != null) {
                            m_events.onLocalDescription(localSdp);
                        }
                    } else {
                        LogUtil.d("Remote SDP set succesfully");
                        drainCandidates();
                    }
                }
            });
        }

        /**
         * Failures are only logged; the caller gets no event.
         */
        @Override
        public void onCreateFailure(String error) {
            LogUtil.w("[SdpObserver]onCreateFailure: ");
        }

        @Override
        public void onSetFailure(String error) {
            LogUtil.w("[SdpObserver]onSetFailure: " + error);
        }
    }

    /**
     * Forwards ICE state, local candidates and remote streams to m_events; the remaining callbacks
     * only log.
     */
    private class PeerConnectionObserver implements PeerConnection.Observer {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Log.d(TAG, "onSignalingChange: " + newState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            Log.d(TAG, "onIceConnectionChange: " + newState);
            if (m_events != null) {
                m_events.onIceConnectionChange(newState);
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Log.d(TAG, "onIceConnectionReceivingChange: " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Log.d(TAG, "onIceGatheringChange: " + iceGatheringState);
        }

        /**
         * Each locally gathered candidate goes to m_events, which carries it to the remote peer.
         */
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            Log.d(TAG, "onIceCandidate: " + candidate);
            if (m_events != null) {
                m_events.onIceCandidate(candidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            Log.d(TAG, "onIceCandidatesRemoved: " + candidates);
            if (m_events != null) {
                m_events.onIceCandidatesRemoved(candidates);
            }
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Log.d(TAG, "onAddStream: " + mediaStream);

            for (AudioTrack audioTrack : mediaStream.audioTracks) {
                audioTrack.setEnabled(true);
            }
            if (mediaStream.videoTracks != null && mediaStream.videoTracks.size() == 1) {
                mVideoTrack = mediaStream.videoTracks.get(0);
                mVideoTrack.setEnabled(true);

                if (m_events != null) {
                    m_events.onAddStream(mVideoTrack);
                }
            }
            if (mediaStream.audioTracks.size() == 1) {
                LogUtil.d("onAddStream: AudioTrack");
                mediaStream.audioTracks.get(0).setEnabled(true);
            }
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Log.d(TAG, "onRemoveStream: " + mediaStream);
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Log.d(TAG, "onDataChannel: " + dataChannel);
        }

        @Override
        public void onRenegotiationNeeded() {
            Log.d(TAG, "onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Log.d(TAG, "onAddTrack");
        }
    }

    /**
     * Runs only on the executor, from onSetSuccess. It adds every queued candidate, then nulls the
     * queue so that later candidates are added directly. The logged count is the queue's total
     * size, repeated once per candidate.
     */
    private void drainCandidates() {
        ///收集ice时留下的candidates
        LogUtil.d("drainCandidates: ");
        if (queuedRemoteCandidates != null) {
            for (IceCandidate candidate : queuedRemoteCandidates) {
                LogUtil.d("Add " + this.queuedRemoteCandidates.size() + " remote candidates");
                this.mPeerConnection.addIceCandidate(candidate);
            }

            this.queuedRemoteCandidates = null;
        }

    }

    /**
     * Runs on the executor. The candidate is dropped after close(), queued while the remote
     * description is still pending, and applied at once after that.
     */
    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (mPeerConnection != null) {
                    if (queuedRemoteCandidates != null) {
                        queuedRemoteCandidates.add(candidate);
                    } else {
                        mPeerConnection.addIceCandidate(candidate);
                    }
                }
            }
        });
    }

}
