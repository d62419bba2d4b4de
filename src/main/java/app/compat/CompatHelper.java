/*
 * Collects many small callbacks for Glide, AndroidX preferences, appcompat menus, Play services
 * module loading, media retrieval and settings dialogs into one class, where the int field kind
 * picks the branch that create, initialize, build, get, onCancel and selectModule take. The static
 * fields hold shared instances and reflective handles for View internals; each handle is looked up
 * at most once and then reused by every instance. The static helpers are independent of kind: one
 * deletes text around a collapsed cursor, widened over emoji spans; one rebuilds a
 * SavedStateHandle from a Bundle; one fetches the ServiceComponent from the ComponentHost
 * singleton.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.SavedStateHandle;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import analytics.AnalyticsEventListener;

import app.core.AppUtils;

import com.bumptech.glide.load.engine.cache.DiskCache;

import callback.ChangeCallback;

import dialogs.ServerErrorCallback;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

import com.bumptech.glide.load.engine.Resource;

import org.greenrobot.eventbus.EventBus;

import events.DeleteDataRequestedEvent;
import events.ResetRequestedEvent;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import com.bumptech.glide.util.pool.FactoryPools;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import holder.ValueHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.bumptech.glide.load.model.FileLoader.FileOpener;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

import nl.sentongo.burundi_newspapers.R;

import platform.ComponentHost;

import com.bumptech.glide.util.pool.FactoryPools.Resetter;

import java.util.function.Supplier;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import resource.MediaInitializer;

import services.ServiceComponent;

import shared.SharedValues;

import com.bumptech.glide.load.model.stream.UrlLoader;

import androidx.preference.Preference.SummaryProvider;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.util.ByteBufferUtil;
import util.SafeArray;

public class CompatHelper implements MenuPresenter.Callback, SummaryProvider, ChangeCallback, DiskCache, GlideExecutor.UncaughtThrowableStrategy,
        Encoder, FileOpener, ModelLoaderFactory, MediaInitializer, ResourceTranscoder, Supplier, Resetter,
        FactoryPools.Factory, VersionPolicy, AnalyticsEventListener, ServerErrorCallback  {

    /**
     * Selects behaviour in every switch below; a value that no case names falls to the default
     * branch.
     */
    public int kind;
    public static CompatHelper defaultHelper;
    public static CompatHelper primaryHelper;
    public static CompatHelper fallbackHelper;
    public static CompatHelper secondaryHelper;

    public  CompatHelper ()
    {
        // No switch here has a case for 27, so a helper built this way takes the default branch
        // everywhere.
        kind = 27;
    }

    public CompatHelper(int kind) {
        this.kind = kind;
    }

    public CompatHelper (int kind, int unused) {

       // Keeps kind only if it is 28, 29 or 21 to 23, and maps anything else to 20; for example
       // (22, x) keeps 22, while (25, x) and (30, x) both become 20.
       this ((kind != 28) && (kind != 29) && ((kind < 21) || (kind > 23)) ? 20 : kind);
    }

    public CompatHelper(Object unused) {
        // Kind 0 makes initialize read an AssetFileDescriptor and makes onCancel post the reset
        // event.
        this(0);
    }

    @Override
    public void onEvent (Bundle bundle) {

if (Log.isLoggable("FirebaseCrashlytics", 3)) {}
    }

    @Override
    public void handle (Throwable throwable) {

        // Wraps and rethrows, so a failure inside a Glide executor task surfaces as a
        // RuntimeException rather than being dropped.
        throw new RuntimeException ("Request threw uncaught throwable", throwable);
    }

    @Override
    public boolean onOpenSubMenu (MenuBuilder key) {

        return false;
    }

    /**
     * clear, delete, get and put keep nothing, so this DiskCache stores no files, and get returns
     * null for every key, which Glide reads as a cache miss.
     */
    @Override
    public void clear () {}

    @Override
    public void delete (Key key) {}

    @Override
    public File get (Key supplier) {
        return null;
    }

    @Override
    public void teardown () {}

    @Override
    public void onTryAgain () {}

    @Override
    public void onChanged (int index, Object value) {}

    @Override
    public Object create () {

        // Kind 24 gives a TreeSet, 25 an ArrayList and every other kind a TreeMap. reset casts to
        // List, so only objects from kind 25 fit it.
        switch (kind) {
            case 24:
                return new TreeSet();
            case 25:
                return new ArrayList();
            default:
                return new TreeMap();
        }
    }

    @Override
    public Object open (File file) throws FileNotFoundException {

        return new FileInputStream (file);
    }

    @Override
public boolean encode (Object object, File file, Options options) {

 // The cast requires a ByteBuffer; any other object throws ClassCastException before the write is
 // tried.
 ByteBuffer data = (ByteBuffer) object;
        boolean success;
        try {
            ByteBufferUtil.toFile(data, file);
            success = true;
        } catch (IOException ex) {
            Log.isLoggable("ByteBufferEncoder", 3);
            success = false;
        }
        return success;
    }

    @Override
    public void reset (Object object) {

        ((List)object).clear ();
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // Only an EditTextPreference can use this provider; other preference types fail the cast.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        String text = editTextPreference.getText();
        if (TextUtils.isEmpty(text)) {
            // An empty text shows the not-set string.
            text = editTextPreference.getContext().getString(R.string.not_set);
        }
        return text;
    }

    @Override
    public void onCloseMenu(MenuBuilder key,  boolean changes) {}

    @Override
    public void initialize (MediaMetadataRetriever retriever,  Object object) {

        // Kind 0 passes the asset's start offset and length, so only the asset's slice of the
        // shared file is read; other kinds hand the whole ParcelFileDescriptor to the retriever.
        switch (kind) {
            case 0: {
                AssetFileDescriptor afd = (AssetFileDescriptor) object;

                retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

                break;
            }
            default: {

                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) object;
                retriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
                break;
            }

        }
    }

    @Override
        public void  put (Key data, DiskCache.Writer prefs) {}

    @Override
    public void onReport () {}

    @Override
    public Class getDataClass () {

        // Matches open, which returns a FileInputStream, and close, which casts its argument back
        // to InputStream.
        return InputStream.class;
    }

    @Override
    public  ModelLoader build (MultiModelLoaderFactory multiModelLoaderFactory) {

       // Kind 28 builds a StringLoader over the Uri to ParcelFileDescriptor loader; any other kind
       // wraps the GlideUrl to InputStream loader in a UrlLoader.
       switch (kind) {
           case 28:
               return new StringLoader (multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
           default:
               return new UrlLoader (multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
       }
    }

    @Override
    public Object get () {

        // Kind 6 returns the same shared SharedValues.DEFAULT on every call, while other kinds
        // return a fresh ValueHolder(0) each time.
        switch (kind) {
            case 6:
                return SharedValues.DEFAULT;
            default:
                return new ValueHolder(0);
        }
    }

    @Override
    public void onCancel () {

        // The settings screen's dialogs put their action on the negative button.

        switch (kind) {
            // The action is tracked before the event is posted, and kind 0 maps to reset while
            // every other kind maps to deleting data.
            case 0:
                AppUtils.trackAction("Reset");
                EventBus.getDefault().post (new ResetRequestedEvent ());
                return;
            default:
                AppUtils.trackAction("DeleteData");
                EventBus.getDefault().post (new DeleteDataRequestedEvent ());
                return;
        }
    }

    @Override
    public void close (Object data) throws IOException {

        // Any object other than an InputStream fails the cast here before close is reached.
        InputStream inputStream = (InputStream) data;
        inputStream.close();
    }

    @Override
    public SelectionResult selectModule (Context context,  String symbol,  IVersions checker) throws DynamiteModule.LoadingException {

        switch (kind) {
            // Kind 11 favours the local module: the remote version is queried only when
            // checker.zza gives 0. Selection becomes -1 for local or 1 for remote, and neither is
            // set when both are 0.
            case 11: {
                SelectionResult result = new SelectionResult ();

                if ((result.localVersion = checker.zza(context, symbol)) != 0) {
                    result.selection = -1;
                } else if ((result.remoteVersion = checker.zzb(context, symbol, true)) != 0) {
                    result.selection = 1;
                }

                return result;
            }
            default: {
                SelectionResult result = new SelectionResult ();
                // The remote query passes false when a local version exists and true when it does
                // not, so the flag depends on the local result.
                int localVersion = result.localVersion = checker.zza(context, symbol);
                int preferredVersion = 0;
                int remoteVersion;
                if (localVersion != 0) {
                    remoteVersion = checker.zzb(context, symbol, false);
                } else {
                    remoteVersion = checker.zzb(context, symbol, true);
                }
                result.remoteVersion = remoteVersion;
                int storedLocalVersion = result.localVersion;
                // With no local and no remote version the selection is 0, meaning nothing was
                // chosen.
                if (storedLocalVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = 0;
                        return result;
                    }
                } else {
                    preferredVersion = storedLocalVersion;
                }
                // Ties go to the local module; local 5 and remote 5 give -1, local 3 and remote 5
                // give 1, and local 0 and remote 4 give 1, because preferredVersion stays 0.
                if (preferredVersion >= remoteVersion) {
                    result.selection = -1;
                } else {
                    result.selection = 1;
                }
                return result;
            }
        }
    }

    @Override
    public Resource transcode (Resource data, Options prefs) {

        byte[] bArray;
      // The GIF's raw bytes come from its drawable's buffer; the Resource must therefore wrap a
      // GifDrawable.
      ByteBuffer byteBuffer = ((GifDrawable) data.get()).getBuffer();
        SafeArray byteBufferStream = null;
        // The backing array can be shared only if the buffer is writable and array-backed;
        // otherwise byteBufferStream stays null and the copy path runs.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byte[] byArray = byteBuffer.array();
            int n2 = byteBuffer.arrayOffset();
            int n3 = byteBuffer.limit();
            byteBufferStream = new SafeArray(byArray, n2, n3);
        }
        // The array is returned directly only when the view starts at 0 and its limit spans the
        // whole array. Any other slice is copied so the result holds exactly the buffer's bytes.
        if (byteBufferStream != null && byteBufferStream.offset == 0 && byteBufferStream.limit == byteBufferStream.data.length) {
            bArray = byteBuffer.array();
        } else {
            // The copy goes through a read-only duplicate with position reset to 0, so it reads
            // from the start up to limit and leaves the original buffer's position untouched.
            ByteBuffer duplicate = byteBuffer.asReadOnlyBuffer();
            bArray = new byte[duplicate.limit()];
            ((Buffer) duplicate).position(0);
            duplicate.get(bArray);
        }
        return new BytesResource(bArray);
    }

   public void invokeSetFrame (View view, int left, int top, int right, int bottom) {

      // The flag is set even when the lookup fails, so a missing setFrame is searched for only
      // once and later calls do nothing.
      if (!setFrameLookedUp) {
            try {
               Class cls = View.class;
               Class  types  [] = {int.class,  int.class,  int.class, int.class};

         setFrameMethod = cls.getDeclaredMethod("setFrame", types);
         setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException ignored) {

            } 
         setFrameLookedUp = true;
        }

        Method method = setFrameMethod;

        if (method != null) {
            try {
               method.invoke(view, left, top, right, bottom);
            }  catch (IllegalAccessException ignored) {

            } catch (InvocationTargetException exception) {

                // Unwraps the reflective wrapper so the caller sees the exception that setFrame
                // itself threw.
                throw new RuntimeException (exception.getCause());
            }


        }
        return;
    }

public void setViewFlagsReflective (View view, int n) {

    // As with setFrame, the field lookup is tried once, and after a failure every later call
    // leaves the view unchanged.
    if (!viewFlagsLookedUp) {
            try {
              viewFlagsField = View.class.getDeclaredField("mViewFlags");
              viewFlagsField.setAccessible(true); 
            } catch (NoSuchFieldException ignored) {
            
            }

            viewFlagsLookedUp = true;
        }

        Field viewFlags = viewFlagsField;

        if (viewFlags != null) {

            try {

                int viewFlagsVal = viewFlags.getInt(view);
                // The & binds before |, so the two bits of 0xC are cleared and then n is ORed in.
                // For example, flags 0x1E with n 4 give 0x12 and then 0x16, and any bits of n
                // outside 0xC are set as well.
                viewFlags.setInt(view, viewFlagsVal & ~0xC | n);
            } catch (IllegalAccessException ignored) {

             }
        }
    }
    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {

      // Throws NameNotFoundException when the package is not installed, and returns the signatures
      // array from the GET_SIGNATURES query as it is.
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        return packageInfo.signatures;
    }

/**
 * Always returns an empty list, whatever the intent.
 */
public List queryResolvers(PackageManager packageManager, Intent intent ) {return Collections.emptyList();};

    public ProviderInfo getProviderInfoLegacy(ResolveInfo resolveInfo) {

        // Always throws, so callers must not reach this path.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public boolean consumeSpannable (Spannable spannable) {

        return false;
    }

    public void dispose () {}

    /**
     * Shared by all instances; these flags record that a lookup was tried, not that it succeeded,
     * and the handles stay null after a failure.
     */
    public static boolean setFrameLookedUp;
    public static boolean viewFlagsLookedUp;
    public static Method setFrameMethod;
    public static Field viewFlagsField;

    // Deletes the text around the cursor, widened to cover any emoji span it touches
    public static boolean deleteSurroundingText (InputConnection connection, Editable editable, int beforeLength,
                                                 int afterLength, boolean inCodePoints) {

        boolean deleted = false;
        if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // Works only on a collapsed cursor with non-null arguments and non-negative lengths;
            // in any other case the text is left untouched and false is returned.
            if (start != -1 && end != -1 && start == end) {
                int deleteEnd;
                if (inCodePoints) {
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        if (start >= 0 && textLength >= start && remainingBefore >= 0) {
                            scanBack: while (true) {
                                // Walks back one code point at a time, counting a low surrogate
                                // followed by its high surrogate as one. For text a plus a
                                // surrogate-pair emoji, with the cursor at 3 and beforeLength 1,
                                // start moves to 2, then to 1, ending on the pair's first char.
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break findStart;
                                    }
                                    if (--start < 0) {
                                        if (pendingSurrogate != 0) {
                                            break scanBack;
                                        }
                                        // Reaching the text start between whole code points clamps
                                        // start to 0, so asking for more than exists just deletes
                                        // up to the start.
                                        start = 0;
                                        break findStart;
                                    }
                                    char current = editable.charAt(start);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isHighSurrogate(current)) {
                                            break scanBack;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(current)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(current)) {
                                        // A high surrogate met first, or a low one not preceded by
                                        // a high one, is a broken pair; start becomes -1 and the
                                        // method returns false without deleting.
                                        break scanBack;
                                    }
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        start = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    deleteEnd = editable.length();
                    findEnd: {
                        if (end >= 0 && deleteEnd >= end && remainingAfter >= 0) {
                            scanForward: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // The forward scan mirrors the backward one: end advances
                                        // past whole code points, and deleteEnd stays at the text
                                        // length if the end is reached between code points.
                                        deleteEnd = end;
                                        break findEnd;
                                    }
                                    if (end >= deleteEnd) {
                                        if (pendingSurrogate != 0) {
                                            break scanForward;
                                        }
                                        break findEnd;
                                    }
                                    char current = editable.charAt(end);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isLowSurrogate(current)) {
                                            break scanForward;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(current)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(current)) {
                                        break scanForward;
                                    }
                                    end++;
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        // Running off the end inside a pair, or meeting a stray low surrogate,
                        // marks the range invalid, like start = -1 above.
                        deleteEnd = -1;
                    }
                    if (start == -1 || deleteEnd == -1) {
                        return deleted;
                    }
                } else {
                    // In chars, each bound is clamped to the text; for example, cursor 2 with
                    // beforeLength 5 gives start 0.
                    start = Math.max(start - beforeLength, 0);
                    deleteEnd = Math.min(end + afterLength, editable.length());
                }
                EmojiSpan[] spans = editable.getSpans(start, deleteEnd, EmojiSpan.class);
                // Deletion happens only when some EmojiSpan overlaps the range; with no span the
                // method returns false and the text is unchanged.
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Widens the range to cover every overlapping span in full, so no half
                        // emoji is left; span 3..5 with range 4..6 gives 3..6.
                        start = Math.min(spanStart, start);
                        deleteEnd = Math.max(spanEnd, deleteEnd);
                    }
                    int from = Math.max(start, 0);
                    int to = Math.min(deleteEnd, editable.length());
                    // The delete is wrapped in a batch edit so the connection sees the change as
                    // one edit.
                    connection.beginBatchEdit();
                    editable.delete(from, to);
                    connection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    public static  SavedStateHandle restoreState (Bundle inState,  Bundle  defaultState) {

        // With no saved state, the defaults are copied key by key into the handle, or an empty
        // handle is made when there are none.
        if (inState == null) {
            if (defaultState == null) {
                return new SavedStateHandle();
            }
            HashMap<String, Object> defaults = new HashMap<>();
            for (String key : defaultState.keySet()) {
                defaults.put(key, defaultState.get(key));
            }
            return new SavedStateHandle(defaults);
        }

   ArrayList keys = inState.getParcelableArrayList("keys");
        ArrayList values = inState.getParcelableArrayList("values");
        // keys and values are parallel lists; entry n pairs keys[n] with values[n], so [a, b] and
        // [1, 2] give a to 1 and b to 2, and a LinkedHashMap keeps that order.
        if (keys != null && values != null && keys.size() == values.size()) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();

            int size = keys.size();
            for (int n = 0; n < size; n++) {
              map.put((String) keys.get(n), values.get(n));
            }

            return new SavedStateHandle(map);
        }
       // Missing lists or lists of different sizes mean the Bundle was not written in this layout,
       // so restoring fails loudly rather than losing entries.
       throw new IllegalStateException(("Invalid bundle passed as restored state").toString());
    }

    public static ServiceComponent getServiceComponent () {

        // Fetched by class from the ComponentHost singleton on each call and cast, so it fails if
        // the host holds another type under that key.
        return (ServiceComponent) ComponentHost.getInstance().get(ServiceComponent.class);
    }

    public void setDebugMode (boolean flag) {}
    public void setCompatEnabled (boolean flag) {}
}
