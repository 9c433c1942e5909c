/*
 * Holds standalone static helpers and a data-matrix mode encoder; apart from the encoder, the
 * helpers share no state. deserializePolymorphic reads a JSON tree element and picks a concrete
 * deserializer from its class discriminator, and throwMissingFields reports required elements that
 * were not seen. prepareMessageAssets makes an in-app message's HTML, image or zip assets local,
 * and returns null when a needed one could not be obtained. resumeCoroutine resumes a continuation
 * with a finished result, optionally undispatched, and gfPowSquare squares a field element
 * repeatedly. For the encoder, encode feeds characters through the inherited encodeChar into a
 * builder of values and hands it to finishEncoding, which writes it out through encodeTriple.
 */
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
 * coroutine resumption). Nothing in the project calls them; they were moved out of EventJsonMapper
 * so that its event serializers build. This file stays out of the build: the library parts it
 * refers to (ModeEncoder, EncodeState, InAppMessageModel, AlgorithmId, ...) are not here. The
 * members that compile (field multiply and reduce, encodeChar, the log helpers) are back in
 * EventJsonMapper, and this class extends it to reach them.
 */
public class EventJsonMapperRest extends EventJsonMapper implements ModeEncoder {

    public static final Object deserializePolymorphic(ElementReader reader, ValueDeserializer deserializer) {
        Checks.paramNotNull(reader, "<this>");
        Checks.paramNotNull(deserializer, "deserializer");
        // Only polymorphic deserializers take the discriminator path, and only while array
        // polymorphism is off; anything else goes straight to deserialize at the end.
        if (deserializer instanceof PolymorphicBase && !reader.format().settings.arrayPolymorphism) {
            TreeNode element = reader.readElement();
            Descriptor descriptor = deserializer.getDescriptor();
            // The discriminator path needs an object, so an array or primitive body is rejected,
            // with the expected and found classes named in the message.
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
            // The key is taken from the first DiscriminatorName annotation on the descriptor, else
            // from the format's default key. For example, an annotation naming kind and a body
            // {"kind":"card"} give typeName card.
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
            // A missing discriminator leaves typeName null, and null is still passed to
            // findPolymorphic; what it returns for null decides whether decoding goes on.
            TreeNode discriminatorElement = (TreeNode) object.get(discriminator);
            TreePrimitive primitive = null;
            String typeName = null;
            if (discriminatorElement != null) {
                if (discriminatorElement instanceof TreePrimitive) {
                    primitive = (TreePrimitive) discriminatorElement;
                }
                // A discriminator that is present but not a primitive, such as a nested object,
                // throws IllegalArgumentException rather than being ignored.
                if (primitive == null) {
                    throw new IllegalArgumentException(new StringBuilder("Element ")
                            .append(ClassRefs.of(discriminatorElement.getClass())).append(" is not a ").append("JsonPrimitive").toString());
                }
                typeName = primitive.content();
            }
            PolymorphicBase polymorphic = (PolymorphicBase) deserializer;
            ValueDeserializer actual = reader.module().findPolymorphic(typeName, polymorphic.baseClass());
            // No match throws with the whole object as input; the message names the discriminator,
            // or calls it missing when typeName is null.
            if (actual == null) {
                String message = Checks.prefixed(typeName == null ? "missing class discriminator ('null')"
                        : "class discriminator '" + typeName + "'", "Polymorphic serializer was not found for ");
                throw JsonExceptions.createWithInput(-1, object.toString(), message);
            }
            // The chosen deserializer decodes the same object and is also given the discriminator
            // key.
            return PolymorphicDecoder.decodePolymorphic(reader.format(), discriminator, object, actual);
        }
        return deserializer.deserialize(reader);
    }

    public static AlgorithmId digestForName(String name) {
        // Matching is exact and case-sensitive, so only these four spellings resolve; "sha-256" or
        // "SHA256" reach the exception.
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

    // Makes the assets of an in-app message available locally; returns null when a required download failed.
    public static final InAppMessageModel prepareMessageAssets(InAppMessageModel message) {
        // result becomes null only on the image and zip failure paths; control messages and every
        // HTML case return the message itself.
        InAppMessageModel result = message;
        EventJsonMapperRest source = assetSource;
        // A control-group message is only logged and gets no asset work.
        if (message.isControl()) {
            SdkLog.log(SdkLog.INSTANCE, source, 0, null, ControlGroupLog.INSTANCE, 7);
        } else {
            SdkLog logger = SdkLog.INSTANCE;
            SdkLog.log(logger, source, 0, null, ProcessingLog.INSTANCE, 7);
            // The kind's ordinal picks the branch: 3 takes the zip branch further down, 4 the HTML
            // branch, and every other ordinal the image branch.
            int ordinal = message.getKind().ordinal();
            // prepared starts at 1 and is cleared by any failure; the image and zip branches test
            // it once they are done.
            int prepared = 1;
            if (ordinal != 3) {
                if (ordinal == 4) {
                    HtmlMessage htmlMessage = (HtmlMessage) message;
                    // An empty asset map or missing HTML returns the message unchanged, and
                    // neither counts as a failure.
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
                        // The path is kept in a Holder, and the log objects receive the holder
                        // itself rather than the string.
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
                    // The rewritten HTML is stored back on the message, which is returned even
                    // when no key matched.
                    htmlMessage.html = html;
                    return result;
                }
                imageBlock: {
                    // A message that reached this branch without being an ImageMessage fails
                    // outright.
                    if (!(message instanceof ImageMessage)) {
                        SdkLog.log(logger, source, 0, null, NotImageMessageLog.INSTANCE, 7);
                        prepared = 0;
                    } else {
                        ImageMessage imageMessage = (ImageMessage) message;
                        // A bitmap already present is enough, so nothing is loaded.
                        if (imageMessage.getBitmap() != null) {
                            SdkLog.log(logger, source, 2, null, BitmapPresentLog.INSTANCE, 6);
                            imageMessage.markImageReady();
                        } else {
                            int kind = message.getKind().ordinal();
                            // Bounds follow the kind's ordinal: 0 gives the slide-up bounds, 1 the
                            // modal bounds, and anything else none.
                            BoundsType bounds = kind != 0 ? kind != 1 ? BoundsType.NO_BOUNDS : BoundsType.IN_APP_MESSAGE_MODAL
                                    : BoundsType.IN_APP_MESSAGE_SLIDEUP;
                            // Without an app context nothing can be loaded, so the message fails
                            // here.
                            Context context = InAppState.instance().appContext;
                            if (context == null) {
                                SdkLog.log(logger, source, 5, null, NoContextLog.INSTANCE, 6);
                                prepared = 0;
                            } else {
                                InAppMessageFactory loader = AnalyticsClient.Companion.getInstance(context).getImageLoader();
                                String localUri = imageMessage.getLocalImageUri();
                                // The local image is tried first. On success the labelled block is
                                // left with prepared still 1. On failure the local URI is cleared
                                // and the remote URL is tried next.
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
                                // A failed remote load fails the message. With no remote URL, only
                                // an ImageOnlyMessage fails, and other image messages pass without
                                // an image.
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
                // Any failure above logs, records an image download failure on the message, and
                // falls through to the null return.
                if (prepared != 0) {
                    return result;
                }
                SdkLog.log(logger, source, 5, null, DownloadFailLog.INSTANCE, 6);
                message.logDisplayFailure(AssetDownloadType.IMAGE_DOWNLOAD);
            } else {
                // The zip branch casts without checking, so a message with this ordinal must be a
                // ZipMessage.
                ZipMessage zipMessage = (ZipMessage) message;
                String localDirectory = zipMessage.getLocalAssetsDirectory();
                // An existing local directory counts as ready, with nothing downloaded. A blank
                // zip URL also passes, since there is nothing to fetch.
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
                            // The zip is resolved against the app's storage directory. A non-blank
                            // result is stored as the message's local directory, while null or
                            // blank fails the message.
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
                // A zip failure records a zip download failure before the null return.
                SdkLog.log(logger, source, 5, null, ZipDownloadFailedLog.INSTANCE, 6);
                message.logDisplayFailure(AssetDownloadType.ZIP_ASSET_DOWNLOAD);
            }
            result = null;
        }
        return result;
    }

    /**
     * The finished state becomes the resume value: an exception is passed through Failures.wrap,
     * and otherwise the value, possibly null, is passed on.
     */
    public static final void resumeCoroutine(ResultWrapper resultWrapper, Continuation2 continuation, boolean undispatched) {
        Object result;
        Object state = resultWrapper.getState();
        Throwable exception = resultWrapper.exceptionOf(state);
        if (exception != null) {
            result = Failures.wrap(exception);
        } else {
            result = resultWrapper.valueOrNull(state);
        }
        // With undispatched set, the continuation must be a RedirectedContinuation or the cast
        // throws ClassCastException; the inner continuation is resumed with the thread context
        // prepared for the redirected state.
        if (undispatched) {
            RedirectedContinuation redirected = (RedirectedContinuation) continuation;
            Continuation2 delegate = redirected.continuation;
            Object marker = redirected.state;
            ExecutionContext context = delegate.getContext();
            Object updateThreadContext = ThreadContexts.prepare(context, marker);
            ThreadContextScope updateUndispatched;
            // An UNDEFINED context gives no undispatched scope, and the finally block then always
            // restores. With a scope, it restores only if the scope reports isUndispatched.
            if (updateThreadContext != ThreadContexts.UNDEFINED) {
                updateUndispatched = UndispatchedStart.begin(delegate, context, updateThreadContext);
            } else {
                updateUndispatched = null;
            }
            try {
                // Resuming inside try means the thread context is put back even if resumeWith
                // throws.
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
        // wide holds each unreduced square in six longs, and z receives the reduced result; every
        // step after the first squares z itself.
        long[] wide = new long[6];
        ComparisonKt.squareTimes(3, x, wide);
        // The do-while squares once before any count check, so a squareCount of 0 or below still
        // squares once. With squareCount 3, it squares x and reduces, squares z and reduces twice
        // more, and returns when the count reaches 1.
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
        // Bit i of each mask stands for element i, and a bit set in requiredMask but clear in
        // seenMask marks a missing element. With seenMask 0b101 and requiredMask 0b111, missing is
        // 0b010, so only element 1's name is listed.
        Checks.paramNotNull(descriptor, "descriptor");
        ArrayList list = new ArrayList<>();
        int missing = ~seenMask & requiredMask;
        // All 32 bits are scanned, which covers elements 0 to 31. The unsigned shift keeps a set
        // top bit from being copied down.
        for (int index = 0; index < 32; index++) {
            if ((missing & 1) != 0) {
                list.add(descriptor.elementName(index));
            }
            missing >>>= 1;
        }
        // This throws whatever the masks hold; with nothing missing the list is empty.
        throw new MissingFieldException(list, descriptor.serialName());
    }

    public static final ReceiverWrapper wrapReceiver(Receiver receiver) {
        // A null receiver fails the check, and each call returns a new wrapper.
        Checks.receiverNotNull(receiver, "receiver$0");
        return new ReceiverWrapper(receiver);
    }

    // Packs three C40 values into two codewords.
    public static void encodeTriple(EncodeState encodeState, StringBuilder sb) {
        // The three values are packed as first × 1600 + second × 40 + third + 1, since '(' is 40
        // as a char. For values 1, 2 and 3 that gives 1600 + 80 + 3 + 1 = 1684, which is written
        // as the codewords 6 and 148, because 1684 = 6 × 256 + 148.
        int value = (sb.charAt(1) * '(') + (sb.charAt(0) * 1600) + sb.charAt(2) + 1;
        StringBuilder pair = new StringBuilder();
        char high = (char) (value / 256);
        pair.append(high);
        char low = (char) (value % 256);
        pair.append(low);
        encodeState.output.append(pair.toString());
        // sb must hold at least three values. The first three are removed, so the next triple
        // starts at index 0.
        sb.delete(0, 3);
    }

    /**
     * Each pass reads one character, moves position past it and appends its values to sb;
     * encodedLength is how many values that character added.
     */
    @Override
    public void encode(EncodeState encodeState) {
        StringBuilder sb = new StringBuilder();
        while (encodeState.hasNext()) {
            char readChar = encodeState.readChar();
            int position = encodeState.position + 1;
            encodeState.position = position;
            int encodedLength = encodeChar(readChar, sb);
            // Each complete triple counts as two codewords, so 7 values count as 4. limit is the
            // space left in the buffer after those codewords and the output so far.
            int length = (sb.length() / 3) << 1;
            int outputSize = encodeState.outputSize() + length;
            encodeState.ensureCapacity(outputSize);
            int limit = encodeState.buffer.limit - outputSize;
            if (encodeState.hasNext()) {
                // While input remains, the loop stops early only at a triple boundary and only
                // when lookahead from the new position picks a mode other than paddingMode().
                if (sb.length() % 3 == 0 && ModeLookahead.nextMode(encodeState.input, position, paddingMode()) != paddingMode()) {
                    encodeState.groupCount = 0;
                    break;
                }
            } else {
                // At the end of input, values that would leave a partial triple are backed off.
                // Each pass deletes encodedLength values from the end of sb, steps position back
                // one, and re-encodes the character there into the scratch builder removed.
                StringBuilder removed = new StringBuilder();
                if (sb.length() % 3 == 2) {
                    // limit < 2 || limit > 2 means limit != 2, so a remainder of 2 is kept only
                    // when exactly two spaces are left.
                    if (limit < 2 || limit > 2) {
                        int length2 = sb.length();
                        sb.delete(length2 - encodedLength, length2);
                        encodeState.position--;
                        encodedLength = encodeChar(encodeState.readChar(), removed);
                        encodeState.buffer = null;
                    }
                }
                // The condition reduces to encodedLength > 3 || limit != 1. A lone leftover value
                // is kept only when exactly one space is left and the last encoding took three
                // values or fewer.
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
        // The early stop and the end of input both reach finishEncoding with whatever sb still
        // holds.
        finishEncoding(encodeState, sb);
    }

    public void finishEncoding(EncodeState encodeState, StringBuilder sb) {
        // For example, 5 values give 2 codewords for the full triple and a remainder of 2. The 0
        // pad then completes a second triple, so 4 codewords are written.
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
            // This case is reached only with a remainder of 1 and exactly one space left. Whole
            // triples are written, the lone value stays in sb, and position steps back one.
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
            // A remainder of 1 with limit other than 1 matches no case and throws.
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        // groupCount is reset on every path that does not throw.
        encodeState.groupCount = 0;
    }

    public void unsupportedFloatOp(float x, float y, FloatOperand operand) {
        // Throwing null raises NullPointerException, so every call fails.
        throw null;
    }

}
