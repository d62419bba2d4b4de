/*
 * Wraps one untyped payload behind many unrelated interfaces, and the constructor chosen decides
 * which methods make sense. Depending on the payload, it acts as one of several things: a latch
 * released by task callbacks, a consent map that round-trips through a '1'-prefixed code string, a
 * field writer over an l5_2 output, a reader over an InputStream, Glide loader and converter
 * factories, a ContentInfo wrapper, or a timer reporting to telemetry. Each method casts value to
 * the class it needs without checking, so a holder must be used only through the methods that
 * match how it was built; otherwise a ClassCastException follows. Besides the int constructor,
 * only build, recordLatency and toString branch on type itself.
 */
package app.holder;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.ContentInfo;

import parser.ByteReader;
import parser.EndOfStreamException;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.a21;
import com.google.android.gms.internal.ads.ov0;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.w5_2;

import compat.ContentInfoWrapper;

import telemetry.TelemetrySession;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import metrics.EventRecorder;
import metrics.LatencyRecorder;

import inspect.EntryInspector;

import entries.Entry;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.Logger;
import measurement.MeasurementService;
import measurement.ResponseCallback;
import measurement.UploadHandler;

import header.TypeReader;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import android.view.inputmethod.InputContentInfo;

import adclient.AdLoader;

import remote.RemoteObject;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import events.EventReceiver;

import analytics.AnalyticsConnector;

public class Holder implements LatencyRecorder, EventRecorder, ContentInfoWrapper, EntryInspector, TypeReader, ByteArrayLoader.Converter, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, ByteReader, ov0, a21, ResponseCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, EventReceiver {
    /**
     * Set by each constructor; build, recordLatency and toString branch on it, while the other
     * methods ignore it and rely on value already holding the right kind of object.
     */
    public final int type;
    /**
     * Payload whose class depends on the constructor used; accessors cast it blindly, so calling a
     * method meant for another payload type fails with ClassCastException.
     */
    public Object value;

    public Holder() {
        // A latch of one is released by the first of onSuccess, onFailure or onCanceled; later calls have
        // no effect.
        this.type = 26;
        this.value = new CountDownLatch(1);
    }

    /**
     * Builds a fresh container for the given type: 9 a HashMap, 23 an empty consent EnumMap, 11 a
     * Handler on the main looper, 18 nothing, and any other number an ArrayDeque.
     */
    public Holder(final int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.type = type;
        switch (this.type) {
            case 9: {
                this.value = new HashMap();
                break;
            }
            case 23: {
                this.value = new EnumMap(ConsentType.class);
                break;
            }
            case 11: {
                final Looper mainLooper = Looper.getMainLooper();
                Handler value;
                if (Build.VERSION.SDK_INT >= 28) {
                    // Messages from an async handler are not held back by synchronization barriers
                    // on the main looper's queue.
                    value = Handler.createAsync(mainLooper);
                }
                else {
                    // Older platforms only expose the async Handler constructor through reflection.
                    try {
                        value = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                        // If the hidden constructor is missing or inaccessible, fall back to an
                        // ordinary handler, whose messages do obey synchronization barriers.
                        value = new Handler(mainLooper);
                    }
                    catch (InvocationTargetException ex) {
                        // Unwraps the constructor's own failure: unchecked throwables are rethrown
                        // as they are, and a checked cause is wrapped in a RuntimeException.
                        final Throwable cause = ex.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error)cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = value;
                break;
            }
            case 18: {
                this.value = null;
                break;
            }
            default: {
                this.value = new ArrayDeque();
                break;
            }
        }
    }

    /**
     * Wraps an existing object under any type number, for payloads that need no setup, such as the
     * ContentResolver, Resources or InputStream that methods below cast value to.
     */
    public Holder(final int type, final Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * InputContentInfo exists only from API 25, so older platforms keep the content URI,
     * description and link URI as a three-element Object[] in that order.
     */
    public Holder(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
        this.type = 7;
        Object value;
        if (Build.VERSION.SDK_INT >= 25) {
            value = new InputContentInfo(uri, clipDescription, uri2);
        }
        else {
            value = new Object[] {uri, clipDescription, uri2};
        }
        this.value = value;
    }

    public Holder(final ContentInfo value) {
        this.type = 6;
        // Dereferences the argument so a null ContentInfo fails here with a NullPointerException
        // rather than later in getClip2 or getFlags2.
        value.getClass();
        this.value = value;
    }

    public Holder(final l5_2 value) {
        this.type = 22;
        final Charset charset = w5_2.a;
        if (value == null) {
            throw new NullPointerException("output");
        }
        this.value = value;
        // Links the output back to this holder; writeMessage and writeEndMessage pass output.c,
        // the field set here, to schema.d.
        value.c = this;
    }

    public Holder(final EnumMap value) {
        // Copies the entries into a new map, so later changes to the argument do not reach this
        // holder; a null argument fails in putAll.
        this.type = 23;
        ((EnumMap) (this.value = new EnumMap(ConsentType.class))).putAll(value);
    }

    public Holder(final MeasurementService value) {
        this.type = 24;
        this.value = value;
    }

    /**
     * Parses the format toString writes for type 23: '1', then one ConsentSource code per
     * ConsentType in declaration order. A character matching no code maps that type to UNSET, and
     * characters past the last type are ignored. A string that is too short or lacks the leading
     * '1' gives an empty map.
     */
    public static Holder parseConsent(final String s) {
        try {
            final EnumMap<ConsentType, ConsentSource> enumMap = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
            int n = 1;
            // Expects a leading '1' followed by one source code per consent type.
            if (s.length() > ConsentType.values().length && s.charAt(0) == '1') {
                ConsentType[] types;
                for (int length = (types = ConsentType.values()).length, i = 0; i < length; ++i) {
                    final ConsentType key = types[i];
                    ConsentSource source = ConsentSource.UNSET;
                    // Index n starts at 1 to step over the leading marker, so the string needs one
                    // more char than there are types, as the length check above asks.
                    final char code = s.charAt(n);
                    ConsentSource[] sources;
                    for (int length2 = (sources = ConsentSource.values()).length, j = 0; j < length2; ++j) {
                        final ConsentSource candidate = sources[j];
                        if (candidate.code == code) {
                            source = candidate;
                            break;
                        }
                    }
                    enumMap.put(key, source);
                    n = n + 1;
                }
                return new Holder(enumMap);
            }
            // Falls back to an empty consent map; the int constructor declares checked exceptions,
            // which is why the body sits inside a try that rethrows.
            return new Holder(23);
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same calls as writeUInt64, so a negative value goes to Z as it is, without the ZigZag step
     * of writeSInt64.
     */
    public final void writeInt64(final int fieldNumber, final long value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        output.Z(value);
    }

    @Override
    public final RemoteObject a_6() {
        final AdLoader loader = (AdLoader)this.value;
        // Asks the loader for a component with format "BANNER" and its own config, then returns
        // what that component's provider supplies, cast to RemoteObject.
        return (RemoteObject) loader.createAdComponent(loader.config, null, "BANNER", null, null).provider.get();
    }

    @Override
    public final Class getDataClass() {
        // Matches convert, which turns byte arrays into ByteBuffers.
        return ByteBuffer.class;
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo)this.value).getClip();
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher build(final Uri uri) {
        // Uses value as the ContentResolver; this is the factory UriLoader receives from build
        // below.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver)this.value, uri);
    }

    @Override
    public final ModelLoader build(final MultiModelLoaderFactory registry) {
        // Type 15 holds Resources and yields a ResourceLoader that delegates to whatever
        // Uri-to-ParcelFileDescriptor loader the registry builds. Every other type passes this
        // holder to UriLoader, which comes back to build(Uri) above, so value must then be a
        // ContentResolver.
        switch (this.type) {
            case 15: {
                return new ResourceLoader((Resources)this.value, registry.build(Uri.class, ParcelFileDescriptor.class));
            }
            default: {
                return new UriLoader(this);
            }
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo)this.value).getFlags();
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType(final ImageHeaderParser parser) throws IOException {
        // Value must be a ByteBuffer; the parser reads the image header from that buffer.
        return parser.getType((ByteBuffer)this.value);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo)this.value;
    }

    @Override
    public final int getSize(final Object o) {
        // getSize and isComplete read fields straight from the Entry argument and ignore value, so
        // they work on a holder of any type.
        return ((Entry)o).size;
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo)this.value).getSource();
    }

    @Override
    public final boolean isComplete(final Object o) {
        return ((Entry)o).complete;
    }

    public final boolean isConsentValid() {
        // Returns true only when the service has no app id and its logger is loggable at level 3;
        // a set app id gives false whatever the logging level. ensureInitialized runs before the
        // logger is queried.
        if (TextUtils.isEmpty(((MeasurementService)this.value).appId)) {
            final Logger logger = ((MeasurementService)this.value).logger;
            MeasurementService.ensureInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards all five response arguments unchanged to the UploadHandler held in value.
     */
    @Override
    public final void logFailure(final String s, final int n, final Throwable t, final byte[] array, final Map map) {
        ((UploadHandler)this.value).onResponse(s, n, t, array, map);
    }

    /**
     * Logs the bundle as event "_ae" with origin "clx" through the AnalyticsConnector in value.
     */
    @Override
    public final void logImpression(final Bundle bundle) {
        ((AnalyticsConnector)this.value).logEvent("clx", "_ae", bundle);
    }

    /**
     * onSuccess, onFailure and onCanceled all count down the same latch, so a waiter is released
     * by whichever task outcome arrives first; the result object or exception is discarded.
     */
    @Override
    public final void onSuccess(final Object o) {
        ((CountDownLatch)this.value).countDown();
    }

    @Override
    public final void onFailure(final Exception ex) {
        ((CountDownLatch)this.value).countDown();
    }

    /**
     * Reports elapsed time: with startMillis 1000 and a current time of 1250, the recorder gets
     * 250; a start in the future gives a negative value.
     */
    @Override
    public final void recordEvent(final int n, final long startMillis, final String s) {
        ((TelemetrySession)this.value).recorder.recordEvent(n, System.currentTimeMillis() - startMillis, null, null, s);
    }

    @Override
    public final void recordLatency(final int n, final long startMillis) {
        // Type 20 holds a TelemetrySession and reports elapsed time like recordEvent. Any other
        // type treats value as l5_2 and writes startMillis itself as field n, with the same calls
        // writeFixed64 makes, not as an elapsed time.
        switch (this.type) {
            default: {
                final l5_2 output = (l5_2)this.value;
                output.d0(n, 1);
                output.P(startMillis);
                return;
            }
            case 20: {
                ((TelemetrySession)this.value).recorder.recordLatency(n, System.currentTimeMillis() - startMillis);
                return;
            }
        }
    }

    /**
     * Reads until n bytes are in b or the stream ends, and returns the count, which is below n
     * only at end of stream. It throws EndOfStreamException only when the stream is already
     * exhausted before any byte is read; n of 0 returns 0 without touching the stream.
     */
    public final int readFully(final int n, final byte[] b) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < n; total += read) {
            read = ((InputStream)this.value).read(b, total, n - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public final short readShort() throws IOException {
        // read returns 0 to 255 or -1, so the cast keeps the byte unsigned and -1 alone signals
        // the end.
        final int read = ((InputStream)this.value).read();
        if (read != -1) {
            return (short)read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Combines two bytes big-endian: 0x12 then 0x34 gives 0x1234. Java evaluates the left
        // operand first, so the high byte is read first, and each part is 0 to 255, so the OR
        // mixes no sign bits.
        return this.readShort() << 8 | this.readShort();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch)this.value).countDown();
    }

    @Override
    public final long skip2(final long n) throws IOException {
        // A negative request skips nothing and leaves the stream untouched.
        if (n < 0L) {
            return 0L;
        }
        long remaining;
        long skip;
        // Loops because skip may advance fewer bytes than asked. Example: asking for 10 with 4
        // bytes left skips 4, then skip returns 0 and the probe read returns -1, so the result is
        // 10 - 6 = 4.
        for (remaining = n; remaining > 0L; remaining -= skip) {
            skip = ((InputStream)this.value).skip(remaining);
            if (skip <= 0L) {
                // skip() made no progress; read one byte to detect the end of the stream.
                if (((InputStream)this.value).read() == -1) {
                    break;
                }
                // The probe read consumed one byte, so it counts as skipped.
                skip = 1L;
            }
        }
        return n - remaining;
    }

    /**
     * Stores into the type 23 map; a later call for the same type replaces the earlier source.
     */
    public final void setConsent(final ConsentType consentType, final ConsentSource source) {
        ((EnumMap)this.value).put(consentType, source);
    }

    /**
     * Maps numeric codes to sources: -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other number gives UNSET.
     */
    public final void setConsentFromCode(final ConsentType consentType, final int n) {
        ConsentSource source = null;
        resolve: {
            if (n != -20) {
                if (n != -10) {
                    if (n != 0) {
                        if (n != 30) {
                            source = ConsentSource.UNSET;
                            break resolve;
                        }
                        source = ConsentSource.INITIALIZATION;
                        break resolve;
                    }
                }
                else {
                    source = ConsentSource.MANIFEST;
                    break resolve;
                }
            }
            // Reached both when n is -20 and when n is 0, since n of 0 skips the innermost test
            // and drops out of the outer if without a break.
            source = ConsentSource.API;
        }
        ((EnumMap)this.value).put(consentType, source);
    }

    @Override
    public final String toString() {
        // Only types 6 and 23 have custom text; every other type uses Object.toString.
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 6: {
                return "ContentInfoCompat{" + (ContentInfo)this.value + "}";
            }
            case 23: {
                // Writes the format parseConsent reads: '1', then each type's code in declaration
                // order, with absent entries written as UNSET, so the length is always one more
                // than the number of types.
                final StringBuilder sb = new StringBuilder("1");
                ConsentType[] types;
                for (int length = (types = ConsentType.values()).length, i = 0; i < length; ++i) {
                    final ConsentType consentType = types[i];
                    ConsentSource source;
                    if ((source = (ConsentSource)((EnumMap)this.value).get(consentType)) == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            }
        }
    }

    /**
     * The boolean goes out as a single byte, 1 or 0, after the field header.
     */
    public final void writeBool(final int fieldNumber, final boolean b) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        output.N((byte)(b ? 1 : 0));
    }

    public final void writeBytes(int fieldNumber, final j5_2 bytes) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 2);
        output.Q(bytes);
    }

    public final void writeDouble(final int fieldNumber, final double value) {
        final l5_2 output = (l5_2)this.value;
        // Raw bits keep NaN payloads as they are instead of folding them into one canonical NaN;
        // the value then goes out with the same calls writeFixed64 makes.
        final long doubleToRawLongBits = Double.doubleToRawLongBits(value);
        output.d0(fieldNumber, 1);
        output.P(doubleToRawLongBits);
    }

    public final void writeEnum(final int fieldNumber, final int value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        // Goes through c0 like writeSInt32, not through Y like writeInt32, so an enum value takes
        // a different write path from a plain int32.
        output.c0(value);
    }

    public final void writeEndGroup(final int fieldNumber) {
        ((l5_2)this.value).d0(fieldNumber, 4);
    }

    /**
     * Brackets the message body between the same calls writeStartGroup and writeEndGroup make,
     * with no size written first, unlike writeMessage.
     */
    public final void writeEndMessage(final int fieldNumber, final g7_2 schema, final Object message) {
        final l5_2 output = (l5_2)this.value;
        final u6_2 typedMessage = (u6_2)message;
        output.d0(fieldNumber, 3);
        schema.d(typedMessage, output.c);
        output.d0(fieldNumber, 4);
    }

    public final void writeFixed32(final int fieldNumber, final int value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 5);
        output.O(value);
    }

    public final void writeFixed64(final int fieldNumber, final long value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 1);
        output.P(value);
    }

    public final void writeFloat(final int fieldNumber, final float value) {
        final l5_2 output = (l5_2)this.value;
        // Dereferences output so a null value fails before any bits are computed.
        output.getClass();
        // Raw bits, as in writeDouble, sent with the same calls writeFixed32 makes.
        final int floatToRawIntBits = Float.floatToRawIntBits(value);
        output.d0(fieldNumber, 5);
        output.O(floatToRawIntBits);
    }

    public final void writeInt32(final int fieldNumber, final int value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        // Same calls as writeUInt32; the int goes to Y as it is, sign included.
        output.Y(value);
    }

    public final void writeMessage(final int fieldNumber, final g7_2 schema, final Object message) {
        final l5_2 output = (l5_2)this.value;
        final u6_2 typedMessage = (u6_2)message;
        output.d0(fieldNumber, 2);
        final b5_2 sizedMessage = (b5_2)typedMessage;
        // The size from a(schema) goes out before the body that schema.d writes, making this a
        // length-prefixed field rather than the bracketed form of writeEndMessage.
        output.c0(sizedMessage.a(schema));
        schema.d(typedMessage, output.c);
    }

    /**
     * Identical calls to writeFixed32, since signed and unsigned fixed 32-bit values share the
     * same bits.
     */
    public final void writeSFixed32(final int fieldNumber, final int value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 5);
        output.O(value);
    }

    public final void writeSInt32(final int fieldNumber, final int value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        // ZigZag encoding keeps small negative numbers short.
        output.c0(value >> 31 ^ value << 1);
    }

    public final void writeSInt64(final int fieldNumber, final long value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        // ZigZag encoding keeps small negative numbers short.
        output.Z(value >> 63 ^ value << 1);
    }

    public final void writeStartGroup(final int fieldNumber) {
        ((l5_2)this.value).d0(fieldNumber, 3);
    }

    public final void writeUInt32(final int fieldNumber, final int value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        output.Y(value);
    }

    public final void writeUInt64(final int fieldNumber, final long value) {
        final l5_2 output = (l5_2)this.value;
        output.d0(fieldNumber, 0);
        output.Z(value);
    }

    @Override
    public final Object convert(final byte[] array) {
        // ByteBuffer.wrap shares the array, so later changes to it show through the returned
        // buffer.
        return ByteBuffer.wrap(array);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to the erased T lets the compiler accept a checked throwable, and the
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
