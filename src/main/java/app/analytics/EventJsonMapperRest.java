package app.analytics;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.i1_2;

import base.NoValue;
import bounds.BoundsType;
import checks.Checks;
import checks.ClassRefs;
import checks.Holder;
import continuations.Continuation2;
import continuations.ExecutionContext;
import datamatrix.ModeLookahead;
import decoding.PolymorphicDecoder;
import descriptors.Descriptor;
import app.device.ComparisonKt;
import digests.AlgorithmId;
import dispatch.RedirectedContinuation;
import dispatch.ThreadContexts;
import encoders.EncodeState;
import encoders.ModeEncoder;
import errors.JsonExceptions;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.BuyOption;
import app.analytics.events.CheckoutOrder;
import app.analytics.events.PurchaseIntentSession;
import failures.AssetDownloadType;
import geometry.FloatOperand;
import hashing.DigestTypes;
import images.InAppMessageFactory;
import inapp.InAppState;
import jsontree.DiscriminatorName;
import jsontree.ElementReader;
import jsontree.TreeFormat;
import jsontree.TreeNode;
import jsontree.TreeObject;
import jsontree.TreePrimitive;
import lists.CollectionsUtil;
import logging.AssetFiles;
import logging.MissingAssetLog;
import logging.ReplacedAssetLog;
import logging.SdkLog;
import messages.HtmlMessage;
import messages.ImageMessage;
import messages.ImageOnlyMessage;
import messages.InAppMessageModel;
import messages.ZipMessage;
import polymorphic.PolymorphicBase;
import prefetch.BitmapPresentLog;
import prefetch.ControlGroupLog;
import prefetch.DownloadFailLog;
import prefetch.ImageRequiredLog;
import prefetch.LocalImageFailedLog;
import prefetch.LocalImageLog;
import prefetch.MissingHtmlLog;
import prefetch.NoAssetsLog;
import prefetch.NoContextLog;
import prefetch.NoImageLog;
import prefetch.NoZipUrlLog;
import prefetch.NotImageMessageLog;
import prefetch.ProcessingLog;
import prefetch.RemoteImageLog;
import prefetch.ZipDirLog;
import prefetch.ZipDownloadFailedLog;
import prefetch.ZipNoContextLog;
import prefetch.ZipUnpackFailedLog;
import prefetch.ZipUnpackedLog;
import receivers.Receiver;
import receivers.ReceiverWrapper;
import sdk.AnalyticsClient;
import app.packet.AppStartupTask;
import strategies.ValueDeserializer;
import tasks.Failures;
import tasks.ResultWrapper;
import tasks.ThreadContextScope;
import tasks.UndispatchedStart;
import text.Matching;
import text.StringUtil;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.MissingFieldException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Members that the shrinker had merged into EventJsonMapper from unrelated library classes
 * (serialization, in-app message asset prefetch, GF(2^m) field arithmetic, a data-matrix encoder,
 * coroutine resumption, crash-reporting log helpers). Nothing in the project calls them; they were
 * moved out of EventJsonMapper so that its event serializers build. This file stays out of the
 * build: the library parts it refers to are not here.
 */
public class EventJsonMapperRest implements ModeEncoder {
    public static final EventJsonMapperRest first = new EventJsonMapperRest();
    public static final EventJsonMapperRest assetSource = new EventJsonMapperRest();
    public static final long[] second = {-5270498306774157648L, 5270498306774195053L, 19634136210L};

    public static final Object deserializePolymorphic(ElementReader reader, ValueDeserializer deserializer) {
        Checks.paramNotNull(reader, "<this>");
        Checks.paramNotNull(deserializer, "deserializer");
        if (deserializer instanceof PolymorphicBase && !reader.format().settings.arrayPolymorphism) {
            TreeNode element = reader.readElement();
            Descriptor descriptor = deserializer.getDescriptor();
            if (!(element instanceof TreeObject)) {
                throw JsonExceptions.create(-1,
                        new StringBuilder("Expected ").append(ClassRefs.of(TreeObject.class))
                        .append(" as the serialized body of ").append(descriptor.serialName()).append(", but had ")
                        .append(ClassRefs.of(element.getClass())).toString());
            }
            TreeObject object = (TreeObject) element;
            Descriptor objectDescriptor = deserializer.getDescriptor();
            TreeFormat format = reader.format();
            Checks.paramNotNull(objectDescriptor, "<this>");
            Checks.paramNotNull(format, "json");
            Iterator<Annotation> iterator = objectDescriptor.getAnnotations().iterator();
            String discriminator;
            while (true) {
                if (!iterator.hasNext()) {
                    discriminator = format.settings.discriminatorKey;
                    break;
                }
                Annotation annotation = iterator.next();
                if (annotation instanceof DiscriminatorName) {
                    discriminator = ((DiscriminatorName) annotation).discriminator();
                    break;
                }
            }
            TreeNode discriminatorElement = (TreeNode) object.get(discriminator);
            TreePrimitive primitive = null;
            String typeName = null;
            if (discriminatorElement != null) {
                if (discriminatorElement instanceof TreePrimitive) {
                    primitive = (TreePrimitive) discriminatorElement;
                }
                if (primitive == null) {
                    throw new IllegalArgumentException(new StringBuilder("Element ")
                            .append(ClassRefs.of(discriminatorElement.getClass())).append(" is not a ").append("JsonPrimitive").toString());
                }
                typeName = primitive.content();
            }
            PolymorphicBase polymorphic = (PolymorphicBase) deserializer;
            ValueDeserializer actual = reader.module().findPolymorphic(typeName, polymorphic.baseClass());
            if (actual == null) {
                String message = Checks.prefixed(typeName == null ? "missing class discriminator ('null')"
                        : "class discriminator '" + typeName + "'", "Polymorphic serializer was not found for ");
                throw JsonExceptions.createWithInput(-1, object.toString(), message);
            }
            return PolymorphicDecoder.decodePolymorphic(reader.format(), discriminator, object, actual);
        }
        return deserializer.deserialize(reader);
    }

    public static AlgorithmId digestForName(String name) {
        if (name.equals("SHA-256")) {
            return DigestTypes.SHA256;
        }
        if (name.equals("SHA-512")) {
            return DigestTypes.SHA512;
        }
        if (name.equals("SHAKE128")) {
            return DigestTypes.SHAKE128;
        }
        if (name.equals("SHAKE256")) {
            return DigestTypes.SHAKE256;
        }
        throw new IllegalArgumentException(i1_2.f("unrecognized digest: ", name));
    }

    // Karatsuba-style carry-less multiplication of two 3-limb field elements into a 6-limb product.
    public static void gfMultiplyWide(long[] x, long[] y, long[] zz) {
        long x0 = x[0];
        long x1 = x[1];
        long a2 = x1 >>> 46 ^ x[2] << 18;
        long a1 = (x1 << 9 ^ x0 >>> 55) & 0x7fffffffffffffL;
        long a0 = x0 & 0x7fffffffffffffL;
        long y0 = y[0];
        long y1 = y[1];
        long b2 = y1 >>> 46 ^ y[2] << 18;
        long b1 = (y1 << 9 ^ y0 >>> 55) & 0x7fffffffffffffL;
        long b0 = y0 & 0x7fffffffffffffL;
        long[] products = new long[10];
        multiplyStep(zz, a0, b0, products, 0);
        multiplyStep(zz, a2, b2, products, 2);
        long aSum = a0 ^ a1 ^ a2;
        long bSum = b0 ^ b1 ^ b2;
        multiplyStep(zz, aSum, bSum, products, 4);
        long aShift = a1 << 1 ^ a2 << 2;
        long bShift = b1 << 1 ^ b2 << 2;
        multiplyStep(zz, a0 ^ aShift, b0 ^ bShift, products, 6);
        multiplyStep(zz, aSum ^ aShift, bSum ^ bShift, products, 8);
        long p6 = products[6];
        long t0 = products[8] ^ p6;
        long p7 = products[7];
        long t1 = products[9] ^ p7;
        long p0 = products[0];
        long p1 = products[1];
        long u0 = p1 ^ p0 ^ products[4];
        long u1 = p1 ^ products[5];
        long p2 = products[2];
        long r0 = t0 << 1 ^ p6 ^ p0 ^ p2 << 4 ^ p2 << 1;
        long p3 = products[3];
        long r1 = u0 ^ (t0 ^ t1 << 1 ^ p7) ^ p3 << 4 ^ p3 << 1 ^ r0 >>> 55;
        long r2 = u1 ^ t1 ^ r1 >>> 55;
        long r1Masked = r1 & 0x7fffffffffffffL;
        long s0 = (r0 & 0x7fffffffffffffL) >>> 1 ^ (r1Masked & 1L) << 54;
        long s2 = r2 >>> 1;
        long h0 = s0 ^ s0 << 1;
        long h1 = h0 ^ h0 << 2;
        long h2 = h1 ^ h1 << 4;
        long h3 = h2 ^ h2 << 8;
        long h4 = h3 ^ h3 << 16;
        long q0 = (h4 ^ h4 << 32) & 0x7fffffffffffffL;
        long s1 = r1Masked >>> 1 ^ (r2 & 1L) << 54 ^ q0 >>> 54;
        long k0 = s1 ^ s1 << 1;
        long k1 = k0 ^ k0 << 2;
        long k2 = k1 ^ k1 << 4;
        long k3 = k2 ^ k2 << 8;
        long k4 = k3 ^ k3 << 16;
        long q1 = (k4 ^ k4 << 32) & 0x7fffffffffffffL;
        long s2Carry = s2 ^ q1 >>> 54;
        long m0 = s2Carry ^ s2Carry << 1;
        long m1 = m0 ^ m0 << 2;
        long m2 = m1 ^ m1 << 4;
        long m3 = m2 ^ m2 << 8;
        long m4 = m3 ^ m3 << 16;
        long q2 = m4 ^ m4 << 32;
        zz[0] = p0;
        long z1 = u0 ^ q0 ^ p2;
        zz[1] = z1;
        long z2 = u1 ^ q1 ^ q0 ^ p3;
        zz[2] = z2;
        long z3 = q2 ^ q1;
        zz[3] = z3;
        long z4 = q2 ^ products[2];
        zz[4] = z4;
        long z5 = products[3];
        zz[5] = z5;
        zz[0] = p0 ^ z1 << 55;
        zz[1] = z1 >>> 9 ^ z2 << 46;
        zz[2] = z2 >>> 18 ^ z3 << 37;
        zz[3] = z3 >>> 27 ^ z4 << 28;
        zz[4] = z4 >>> 36 ^ z5 << 19;
        zz[5] = z5 >>> 45;
    }

    // Makes the assets of an in-app message available locally; returns null when a required download failed.
    public static final InAppMessageModel prepareMessageAssets(InAppMessageModel message) {
        InAppMessageModel result = message;
        EventJsonMapperRest source = assetSource;
        if (message.isControl()) {
            SdkLog.log(SdkLog.INSTANCE, source, 0, null, ControlGroupLog.INSTANCE, 7);
        } else {
            SdkLog logger = SdkLog.INSTANCE;
            SdkLog.log(logger, source, 0, null, ProcessingLog.INSTANCE, 7);
            int ordinal = message.getKind().ordinal();
            int prepared = 1;
            if (ordinal != 3) {
                if (ordinal == 4) {
                    HtmlMessage htmlMessage = (HtmlMessage) message;
                    if (htmlMessage.assetMap.isEmpty()) {
                        SdkLog.log(logger, source, 0, null, NoAssetsLog.INSTANCE, 7);
                        return result;
                    }
                    String html = htmlMessage.html;
                    if (html == null) {
                        SdkLog.log(logger, source, 0, null, MissingHtmlLog.INSTANCE, 7);
                        return result;
                    }
                    Map<String, String> map = htmlMessage.assetMap;
                    Checks.paramNotNull(map, "remoteToLocalAssetMap");
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        Holder localPath = new Holder<>();
                        localPath.value = entry.getValue();
                        if (!new File((String) localPath.value).exists()) {
                            SdkLog.log(SdkLog.INSTANCE, AssetFiles.INSTANCE, 5, null, new MissingAssetLog(localPath), 6);
                            continue;
                        }
                        String path = (String) localPath.value;
                        AssetFiles files = AssetFiles.INSTANCE;
                        localPath.value = StringUtil.startsWith(path, "file://", false) ? (String) localPath.value : Checks.prefixed(localPath.value, "file://");
                        String key = entry.getKey();
                        if (Matching.containsText(html, key)) {
                            SdkLog.log(SdkLog.INSTANCE, files, 0, null, new ReplacedAssetLog(localPath, key), 7);
                            html = StringUtil.replaceAll(html, key, (String) localPath.value);
                        }
                    }
                    htmlMessage.html = html;
                    return result;
                }
                imageBlock: {
                    if (!(message instanceof ImageMessage)) {
                        SdkLog.log(logger, source, 0, null, NotImageMessageLog.INSTANCE, 7);
                        prepared = 0;
                    } else {
                        ImageMessage imageMessage = (ImageMessage) message;
                        if (imageMessage.getBitmap() != null) {
                            SdkLog.log(logger, source, 2, null, BitmapPresentLog.INSTANCE, 6);
                            imageMessage.markImageReady();
                        } else {
                            int kind = message.getKind().ordinal();
                            BoundsType bounds = kind != 0 ? kind != 1 ? BoundsType.NO_BOUNDS : BoundsType.IN_APP_MESSAGE_MODAL
                                    : BoundsType.IN_APP_MESSAGE_SLIDEUP;
                            Context context = InAppState.instance().appContext;
                            if (context == null) {
                                SdkLog.log(logger, source, 5, null, NoContextLog.INSTANCE, 6);
                                prepared = 0;
                            } else {
                                InAppMessageFactory loader = AnalyticsClient.Companion.getInstance(context).getImageLoader();
                                String localUri = imageMessage.getLocalImageUri();
                                if (localUri != null && !StringUtil.isBlank(localUri)) {
                                    SdkLog.log(logger, source, 2, null, new LocalImageLog(localUri), 6);
                                    imageMessage.setBitmap(loader.loadMessageBitmap(context, message, localUri, bounds));
                                    int loaded;
                                    if (imageMessage.getBitmap() != null) {
                                        imageMessage.markImageReady();
                                        loaded = 1;
                                    } else {
                                        SdkLog.log(logger, source, 0, null, new LocalImageFailedLog(localUri), 7);
                                        imageMessage.clearLocalImageUri();
                                        loaded = 0;
                                    }
                                    if (loaded != 0) {
                                        break imageBlock;
                                    }
                                }
                                String remoteUrl = imageMessage.getRemoteImageUrl();
                                if (remoteUrl != null && !StringUtil.isBlank(remoteUrl)) {
                                    SdkLog.log(logger, source, 2, null, new RemoteImageLog(remoteUrl), 6);
                                    imageMessage.setBitmap(loader.loadMessageBitmap(context, message, remoteUrl, bounds));
                                    if (imageMessage.getBitmap() != null) {
                                        imageMessage.markImageReady();
                                    } else {
                                        prepared = 0;
                                    }
                                } else {
                                    SdkLog.log(logger, source, 5, null, NoImageLog.INSTANCE, 6);
                                    if (imageMessage instanceof ImageOnlyMessage) {
                                        SdkLog.log(logger, source, 5, null, ImageRequiredLog.INSTANCE, 6);
                                        prepared = 0;
                                    }
                                }
                            }
                        }
                    }
                }
                if (prepared != 0) {
                    return result;
                }
                SdkLog.log(logger, source, 5, null, DownloadFailLog.INSTANCE, 6);
                message.logDisplayFailure(AssetDownloadType.IMAGE_DOWNLOAD);
            } else {
                ZipMessage zipMessage = (ZipMessage) message;
                String localDirectory = zipMessage.getLocalAssetsDirectory();
                if (localDirectory != null && !StringUtil.isBlank(localDirectory) && new File(localDirectory).exists()) {
                    SdkLog.log(logger, source, 2, null, new ZipDirLog(localDirectory), 6);
                } else {
                    String zipUrl = zipMessage.getZipUrl();
                    if (zipUrl == null || StringUtil.isBlank(zipUrl)) {
                        SdkLog.log(logger, source, 2, null, NoZipUrlLog.INSTANCE, 6);
                    } else {
                        Context context = InAppState.instance().appContext;
                        if (context == null) {
                            SdkLog.log(logger, source, 5, null, ZipNoContextLog.INSTANCE, 6);
                            prepared = 0;
                        } else {
                            String unpackedPath = AssetFiles.localAssetsFor(AssetFiles.storageDirectory(context), zipUrl);
                            if (unpackedPath != null && !StringUtil.isBlank(unpackedPath)) {
                                SdkLog.log(logger, source, 0, null, new ZipUnpackedLog(unpackedPath), 7);
                                zipMessage.setLocalAssetsDirectory(unpackedPath);
                            } else {
                                SdkLog.log(logger, source, 5, null, new ZipUnpackFailedLog(zipMessage, unpackedPath), 6);
                                prepared = 0;
                            }
                        }
                    }
                }
                if (prepared != 0) {
                    return result;
                }
                SdkLog.log(logger, source, 5, null, ZipDownloadFailedLog.INSTANCE, 6);
                message.logDisplayFailure(AssetDownloadType.ZIP_ASSET_DOWNLOAD);
            }
            result = null;
        }
        return result;
    }

    public static final void resumeCoroutine(ResultWrapper resultWrapper, Continuation2 continuation, boolean undispatched) {
        Object result;
        Object state = resultWrapper.getState();
        Throwable exception = resultWrapper.exceptionOf(state);
        if (exception != null) {
            result = Failures.wrap(exception);
        } else {
            result = resultWrapper.valueOrNull(state);
        }
        if (undispatched) {
            RedirectedContinuation redirected = (RedirectedContinuation) continuation;
            Continuation2 delegate = redirected.continuation;
            Object marker = redirected.state;
            ExecutionContext context = delegate.getContext();
            Object updateThreadContext = ThreadContexts.prepare(context, marker);
            ThreadContextScope updateUndispatched;
            if (updateThreadContext != ThreadContexts.UNDEFINED) {
                updateUndispatched = UndispatchedStart.begin(delegate, context, updateThreadContext);
            } else {
                updateUndispatched = null;
            }
            try {
                redirected.continuation.resumeWith(result);
                NoValue done = NoValue.INSTANCE;
            } finally {
                if (updateUndispatched == null || updateUndispatched.isUndispatched()) {
                    ThreadContexts.restore(context, updateThreadContext);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    // Squares a field element repeatedly: squareCount times, reducing after each step.
    public static void gfPowSquare(long[] x, int squareCount, long[] z) {
        long[] wide = new long[6];
        ComparisonKt.squareTimes(3, x, wide);
        do {
            gfReduce(wide, z);
            int remaining = squareCount - 1;
            if (squareCount <= 1) {
                return;
            }
            ComparisonKt.squareTimes(3, z, wide);
            squareCount = remaining;
        } while (squareCount > 0);
    }

    // Collects the names of required elements that were not seen and reports them together.
    public static final void throwMissingFields(int seenMask, int requiredMask, Descriptor descriptor) {
        Checks.paramNotNull(descriptor, "descriptor");
        ArrayList list = new ArrayList<>();
        int missing = ~seenMask & requiredMask;
        for (int index = 0; index < 32; index++) {
            if ((missing & 1) != 0) {
                list.add(descriptor.elementName(index));
            }
            missing >>>= 1;
        }
        throw new MissingFieldException(list, descriptor.serialName());
    }

    public static final ReceiverWrapper wrapReceiver(Receiver receiver) {
        Checks.receiverNotNull(receiver, "receiver$0");
        return new ReceiverWrapper(receiver);
    }

    // Packs three C40 values into two codewords.
    public static void encodeTriple(EncodeState encodeState, StringBuilder sb) {
        int value = (sb.charAt(1) * '(') + (sb.charAt(0) * 1600) + sb.charAt(2) + 1;
        StringBuilder pair = new StringBuilder();
        char high = (char) (value / 256);
        pair.append(high);
        char low = (char) (value % 256);
        pair.append(low);
        encodeState.output.append(pair.toString());
        sb.delete(0, 3);
    }

    @Override
    public void encode(EncodeState encodeState) {
        StringBuilder sb = new StringBuilder();
        while (encodeState.hasNext()) {
            char readChar = encodeState.readChar();
            int position = encodeState.position + 1;
            encodeState.position = position;
            int encodedLength = encodeChar(readChar, sb);
            int length = (sb.length() / 3) << 1;
            int outputSize = encodeState.outputSize() + length;
            encodeState.ensureCapacity(outputSize);
            int limit = encodeState.buffer.limit - outputSize;
            if (encodeState.hasNext()) {
                if (sb.length() % 3 == 0 && ModeLookahead.nextMode(encodeState.input, position, paddingMode()) != paddingMode()) {
                    encodeState.groupCount = 0;
                    break;
                }
            } else {
                StringBuilder removed = new StringBuilder();
                if (sb.length() % 3 == 2) {
                    if (limit < 2 || limit > 2) {
                        int length2 = sb.length();
                        sb.delete(length2 - encodedLength, length2);
                        encodeState.position--;
                        encodedLength = encodeChar(encodeState.readChar(), removed);
                        encodeState.buffer = null;
                    }
                }
                while (sb.length() % 3 == 1 && ((encodedLength <= 3 && limit != 1) || encodedLength > 3)) {
                    int length3 = sb.length();
                    sb.delete(length3 - encodedLength, length3);
                    encodeState.position--;
                    encodedLength = encodeChar(encodeState.readChar(), removed);
                    encodeState.buffer = null;
                }
                break;
            }
        }
        finishEncoding(encodeState, sb);
    }

    public void finishEncoding(EncodeState encodeState, StringBuilder sb) {
        int length = (sb.length() / 3) << 1;
        int remainder = sb.length() % 3;
        int outputSize = encodeState.outputSize() + length;
        encodeState.ensureCapacity(outputSize);
        int limit = encodeState.buffer.limit - outputSize;
        if (remainder == 2) {
            sb.append((char) 0);
            while (sb.length() >= 3) {
                encodeTriple(encodeState, sb);
            }
            if (encodeState.hasNext()) {
                encodeState.writeChar('\u00fe');
            }
        } else if (limit == 1 && remainder == 1) {
            while (sb.length() >= 3) {
                encodeTriple(encodeState, sb);
            }
            if (encodeState.hasNext()) {
                encodeState.writeChar('\u00fe');
            }
            encodeState.position--;
        } else if (remainder == 0) {
            while (sb.length() >= 3) {
                encodeTriple(encodeState, sb);
            }
            if (limit > 0 || encodeState.hasNext()) {
                encodeState.writeChar('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        encodeState.groupCount = 0;
    }

    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
            return 1;
        } else if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        } else if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) ((c - ':') + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) ((c - '[') + 22));
            return 2;
        } else if (c >= '`' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        } else {
            sb.append("\u0001\u001e");
            return encodeChar((char) (c - 128), sb) + 2;
        }
    }

    public int paddingMode() {
        return 1;
    }

    public static void gfMultiplyReduce(long[] x, long[] y, long[] z) {
        long[] wide = new long[8];
        gfMultiplyWide(x, y, wide);
        gfReduce(wide, z);
    }

    // Reduces a 6-limb product back to a 3-limb field element.
    public static void gfReduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long t3 = x3 ^ (x5 >>> 35 ^ x5 >>> 32 ^ x5 >>> 29 ^ x5 >>> 28);
        long t2 = x2 ^ (x5 << 29 ^ x5 << 32 ^ x5 << 35 ^ x5 << 36) ^ (x4 >>> 28 ^ (x4 >>> 35 ^ x4 >>> 32 ^ x4 >>> 29));
        long carry = t2 >>> 35;
        z[0] = x0 ^ (t3 << 29 ^ t3 << 32 ^ t3 << 35 ^ t3 << 36) ^ carry ^ carry << 3 ^ carry << 6 ^ carry << 7;
        z[1] = x1 ^ (x4 << 29 ^ x4 << 32 ^ x4 << 35 ^ x4 << 36) ^ (t3 >>> 28 ^ (t3 >>> 35 ^ t3 >>> 32 ^ t3 >>> 29));
        z[2] = 0x7ffffffffL & t2;
    }

    public static void gfAdd(long[] x, long[] y, long[] zz) {
        zz[0] = x[0] ^ y[0];
        zz[1] = x[1] ^ y[1];
        zz[2] = x[2] ^ y[2];
        zz[3] = x[3] ^ y[3];
        zz[4] = x[4] ^ y[4];
        zz[5] = x[5] ^ y[5];
    }

    public void unsupportedFloatOp(float x, float y, FloatOperand operand) {
        throw null;
    }

    // Multiplies x by y limb-wise using a table of small multiples of y kept in u.
    public static void multiplyStep(long[] u, long x, long y, long[] z, int zOff) {
        u[1] = y;
        long y2 = y << 1;
        u[2] = y2;
        long y3 = u[3] = y2 ^ y;
        u[5] = (u[4] = y2 << 1) ^ y;
        u[7] = (u[6] = y3 << 1) ^ y;
        long lo = u[(int) x & 3];
        long hi = 0L;
        int shift = 47;
        do {
            int bits = (int) (x >>> shift);
            long g = u[bits & 7] ^ u[bits >>> 3 & 7] << 3 ^ u[bits >>> 6 & 7] << 6;
            lo ^= g << shift;
            hi ^= g >>> -shift;
            shift -= 9;
        } while (shift > 0);
        z[zOff] = 0x7fffffffffffffL & lo;
        z[zOff + 1] = lo >>> 55 ^ hi << 9;
    }

    public boolean isLoggable(int priority) {
        return 4 <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
