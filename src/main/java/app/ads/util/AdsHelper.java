/*
 * Gathers unrelated helpers in one class: Tink key and parameter serialization for the KMS AEAD,
 * AES-GCM, AES-CTR-HMAC AEAD and XChaCha20-Poly1305 type URLs, codec scoring and numeric
 * thresholds, a record header validator with its block size table, coroutine exception reporting,
 * future adaptation and Android environment checks. The class has no instance fields, so every
 * instance, including the six static ones, behaves the same. The only shared mutable state is the
 * appContext and instantApp pair, which isInstantApp2 fills under the class lock and PackageHelper
 * reaches through isCallerInstantApp. isValidRecord relies on getBufferSize both for its size
 * table and to read extra bytes from the same buffer, so its reads must stay in stream order
 * before the checksum.
 */
package app.ads.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.internal.ads.a22;
import com.google.android.gms.internal.ads.a32;
import com.google.android.gms.internal.ads.at1;
import com.google.android.gms.internal.ads.b92;
import com.google.android.gms.internal.ads.c42;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.d82;
import com.google.android.gms.internal.ads.db2;
import com.google.android.gms.internal.ads.e82;
import com.google.android.gms.internal.ads.ep2;
import com.google.android.gms.internal.ads.f42;
import com.google.android.gms.internal.ads.fc0;
import com.google.android.gms.internal.ads.g12;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.h7;
import com.google.android.gms.internal.ads.i32;
import com.google.android.gms.internal.ads.i7;
import com.google.android.gms.internal.ads.ig0;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.j22;
import com.google.android.gms.internal.ads.jn0;
import com.google.android.gms.internal.ads.kb2;
import com.google.android.gms.internal.ads.ky1;
import com.google.android.gms.internal.ads.l32;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.l72;
import com.google.android.gms.internal.ads.m02;
import com.google.android.gms.internal.ads.m60;
import com.google.android.gms.internal.ads.m92;
import com.google.android.gms.internal.ads.n42;
import com.google.android.gms.internal.ads.n_2;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.o42;
import com.google.android.gms.internal.ads.on1;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.q22;
import com.google.android.gms.internal.ads.q82;
import com.google.android.gms.internal.ads.r02;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.rk1;
import com.google.android.gms.internal.ads.ro2;
import com.google.android.gms.internal.ads.s82;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.sw;
import com.google.android.gms.internal.ads.t42;
import com.google.android.gms.internal.ads.ta2;
import com.google.android.gms.internal.ads.tb2;
import com.google.android.gms.internal.ads.tz1;
import com.google.android.gms.internal.ads.u62;
import com.google.android.gms.internal.ads.uk0;
import com.google.android.gms.internal.ads.w60;
import com.google.android.gms.internal.ads.wm1;
import com.google.android.gms.internal.ads.x82;
import com.google.android.gms.internal.ads.xn;

import concurrent.ResultFuture;

import contexts.ExecutionContext;

import coroutines.CoroutineErrorHandler;
import coroutines.DeferredResult;

import debuglog.DebugSettingsLoader;

import errorhandlers.ContextDiagnosticException;
import errorhandlers.ErrorHandlers;

import futureadapter.DeferredCompletionListener;
import futureadapter.DeferredFutures;

import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.SettableFutureBase;

import keymaterial.KeyBytes;

import platform.SdkVersions;

import providers.ProvidedValue;
import providers.ProvidedValues;
import providers.ValueProvider;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.KeyAgreement;

public class AdsHelper implements r0_2, h7, kb2, m92, n_2, ValueProvider, jn0, c42, l32, f42, i32, ep2 {
    /**
     * Application context from the last isInstantApp2 computation; together with instantApp it
     * forms a cache that is reused only while the same application context object is passed in.
     */
    public static Context appContext;

    public static final ni serializer;
    public static final sn keysetCache;

    public static final fc0 formatter;
    public static final AdsHelper defaultInstance;

    public static final ig0 hashFactory;
    public static final rk1 bufferFactory;

    public static final AdsHelper secondaryInstance;
    public static final AdsHelper tertiaryInstance;
    public static final AdsHelper quaternaryInstance;
    public static final AdsHelper quinaryInstance;
    public static final AdsHelper senaryInstance;

    /**
     * Cached answer of isInstantApp2; null means not yet computed or being recomputed.
     */
    public static Boolean instantApp;

    public AdsHelper() {}

    /**
     * The argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public AdsHelper(int unusedArgument) {}

    @Override
    public Object a_6() {
        // Each call hands the shared ProvidedValues.instance to xn.o and then returns that same
        // object.
        ProvidedValue providedValue = ProvidedValues.instance;
        xn.o(providedValue);
        return providedValue;
    }

    @Override
    public n42 b(xn key) throws GeneralSecurityException {
        // Throws ClassCastException if the key is not an a22; its v.a string becomes the key URI
        // inside the serialized parameters.
        a22 kmsKey = (a22) key;

        db2 keyBuilder = q82.y();
        db2 paramsBuilder = s82.x();
        String keyUri = kmsKey.v.a;
        paramsBuilder.g();
        s82.C((s82) paramsBuilder.i, keyUri);
        s82 params = (s82) paramsBuilder.e();
        keyBuilder.g();
        q82.D((q82) keyBuilder.i, params);
        // The result carries the KMS AEAD type URL, the serialized q82 bytes, the constant 5, the
        // RAW output prefix and null as the last argument.
        return n42.a("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((q82) keyBuilder.e()).b(), 5, x82.RAW, null);
    }

    @Override
    public int c_5(Object obj) {
        ro2 codecInfo = (ro2) obj;
        String name = codecInfo.a;
        // Names beginning with OMX.google or c2.android keep 1. Other names score 0, except when
        // at1.a is below Build.VERSION_CODES.O, where OMX.MTK.AUDIO.DECODER.RAW scores -1. For
        // example, c2.android.aac.decoder scores 1 at any level.
        int score = 1;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android"))
        {
            if (at1.a < Build.VERSION_CODES.O)
            {
                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                score = -1;
            }
            else
            {
                score = 0;
            }
        }
        return score;
    }

    @Override
    public void c(Object listener) {
        ((uk0) listener).n();
    }

    @Override
    public long d(long value) {
        return value;
    }

    @Override
    public o42 e(tz1 parameters) throws GeneralSecurityException {
        g12 aesGcmParameters = (g12) parameters;

        // The template value is a serialized format holding only the key size from parameters.a,
        // while parameters.b is converted by q22.b before it is passed to h.
        d82 templateBuilder = e82.x();
        templateBuilder.i("type.googleapis.com/google.crypto.tink.AesGcmKey");
        db2 formatBuilder = l72.z();
        int keySize = aesGcmParameters.a;
        formatBuilder.g();
        l72.C((l72) formatBuilder.i, keySize);
        templateBuilder.j(((l72) formatBuilder.e()).b());
        templateBuilder.h(q22.b(aesGcmParameters.b));
        return o42.b((e82) templateBuilder.e());
    }

    @Override
    public boolean f(long first, long second, boolean firstFlag, boolean secondFlag) {
        return false;
    }

    @Override
    public i7 g(p8 format) {
        // Every call throws, so callers must check j first, and j returns false for every format.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public Object h(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider, the highest-priority installed provider that supports the
        // algorithm is used; otherwise only the given provider is asked. NoSuchAlgorithmException
        // propagates in both cases.
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public boolean i(long value, boolean flag) {
        // True only when value is below -30000 and flag is clear. For example, -40000 with flag
        // false gives true, while exactly -30000 or a set flag gives false.
        return value < -30000 && !flag;
    }

    @Override
    public boolean j(p8 format) {
        return false;
    }

    @Override
    public boolean k(long first, long second) {
        // Both bounds are strict: first -30001 with second 100001 gives true, but a second of
        // exactly 100000 gives false.
        return first < -30000 && second > 100000;
    }

    @Override
    public tz1 l(o42 serialization) throws GeneralSecurityException {
        e82 keyTemplate = serialization.b;
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException,
        // so callers that catch only the latter will not handle it.
        if (!keyTemplate.D().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: "
                    .concat(String.valueOf(keyTemplate.D())));
        }
        u62 keyFormat;
        try {
            // A tb2 parse failure is rethrown as GeneralSecurityException with the parse error
            // kept as its cause.
            keyFormat = u62.z(keyTemplate.C(), ta2.c);
        } catch (tb2 parseError) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", parseError);
        }
        // The version check reads keyFormat.B().y(); any nonzero value rejects the whole format.
        if (keyFormat.B().y() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        // The builder takes values from both nested parts of the parsed format, plus the
        // template's B() value converted by r02.b, and e() builds the parameters from them.
        m02 builder = new m02();
        builder.a(keyFormat.A().x());
        builder.b(keyFormat.B().x());
        builder.c(keyFormat.A().B().x());
        builder.d(keyFormat.B().D().x());
        builder.e = r02.a(keyFormat.B().D().y());
        builder.f = r02.b(keyTemplate.B());
        return builder.e();
    }

    @Override
    public xn m(t42 serialization) throws GeneralSecurityException {
        n42 protoKey = (n42) serialization;
        // The type URL must match exactly; a mismatch throws IllegalArgumentException before any
        // parsing.
        if (!protoKey.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            b92 keyProto = b92.A(protoKey.c, ta2.c);
            // A nonzero version throws inside the try, but only tb2 is caught, so this
            // GeneralSecurityException passes out with its own message.
            if (keyProto.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            return j22.y(a32.a(protoKey.e), KeyBytes.copyOf(keyProto.B().f()), protoKey.f);
        } catch (tb2 parseError) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    @Override
    public int n(p8 format) {
        return 1;
    }

    public static CompleterFuture toListenableFuture(DeferredResult deferred) {
        // The completer and the future reference each other. The tag starts as
        // DeferredFutures.class and is replaced by the descriptive string only after the listener
        // is registered, so a failed registration keeps the class tag.
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = DeferredFutures.class;
        try {
            deferred.onCompletion(new DeferredCompletionListener(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception thrown) {
            SettableFutureBase delegate = future.delegate;
            SettableFutureBase.FailedResult failure = new SettableFutureBase.FailedResult(thrown);
            // Completes the future with the thrown exception only if nothing has set it yet; if a
            // result is already stored, the compare-and-set fails and that result stands.
            if (SettableFutureBase.atomicHelper.compareAndSetValue(delegate, null, failure)) {
                SettableFutureBase.complete(delegate);
            }
        }
        return future;
    }

    public static final void handleCoroutineException(ExecutionContext coroutineContext, Throwable throwable) {
        // Each registered handler receives the exception in turn, and a failing handler is
        // reported without stopping the loop.
        for (CoroutineErrorHandler handler : ErrorHandlers.handlers) {
            try {
                handler.handleException(coroutineContext, throwable);
            } catch (Throwable handlerError) {
                Throwable reported;
                // A handler that rethrows the same object has it reported as is; any other error
                // is wrapped, and the wrapper and the original are passed to sw.a.
                if (throwable == handlerError) {
                    reported = throwable;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    sw.a(reported, throwable);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }
        try {
            // Anything thrown while passing the throwable and a ContextDiagnosticException built
            // from the context to sw.a is ignored, so the final dispatch below still runs.
            sw.a(throwable, new ContextDiagnosticException(coroutineContext));
        } catch (Throwable unused) {
        }
        Thread currentThread = Thread.currentThread();
        // The original throwable reaches the current thread's uncaught exception handler last,
        // even when every handler succeeded.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }

    public static synchronized boolean isInstantApp2(Context context) {
        // The cache compares application contexts by identity, so calls from different components
        // of the same app share one result.
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        Boolean cachedResult;
        if (cachedContext != null) {
            cachedResult = instantApp;
            if (cachedResult != null && cachedContext == applicationContext) {
                return cachedResult.booleanValue();
            }
        }

        // Cleared before recomputing, so the old value is not read as the answer for the new
        // context.
        instantApp = null;
        // On O and later the package manager answers directly. Earlier versions count as an
        // instant app only when the instant apps runtime class loads through the passed context's
        // class loader.
        if (SdkVersions.isAtLeastO()) {
            instantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantApp = Boolean.TRUE;
            }
            catch (ClassNotFoundException e) {
                instantApp = Boolean.FALSE;
            }

        }
        // Stored only after instantApp is set, so the cache check above sees a matching pair.
        appContext = applicationContext;
        return instantApp.booleanValue();
    }

    public static int getBufferSize(int type, on1 buffer) {
        int baseSize;
        // Maps a 4-bit code to a size. Code 1 gives 192; codes 2 to 5 give 576 shifted left by
        // type - 2, so 5 gives 4608. Codes 8 to 15 give 256 shifted left by type - 8, so 15 gives
        // 32768. Code 0 and all others give -1.
        switch (type) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                baseSize = 576;
                return baseSize << (type - 2);
            case 6:
                // Codes 6 and 7 read one more value from the buffer, through u or x, and add 1, so
                // they advance the read position.
                baseSize = buffer.u();
                return baseSize + 1;
            case 7:
                baseSize = buffer.x();
                return baseSize + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                baseSize = 256;
                return baseSize << (type - 8);
            default:
                return -1;
        }
    }

    public static void updateDebugSettings(Context context) {
        // Work happens only when the cp.a flag is on, the global development settings value is
        // nonzero and l60.c, read under the l60.b lock, is false; in every other case the method
        // returns without work.
        if (((Boolean) cp.a.d()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                // A failed settings read is logged and ends the update instead of propagating.
                m60.h("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean loggingEnabled;
                synchronized (l60.b) {
                    loggingEnabled = l60.c;
                }
                if (!loggingEnabled) {
                    // The future from load is handed to scheduleDebugUpdate under the name
                    // AdDebugLogUpdater.updateEnablement.
                    DebugSettingsLoader loader = new DebugSettingsLoader(context);
                    ResultFuture settingsFuture = loader.load();
                    m60.f("Updating ad debug logging enablement.");
                    scheduleDebugUpdate(settingsFuture, "AdDebugLogUpdater.updateEnablement");
                    return;
                }
            }
        }
    }

    public static void logOmidError(String message, Exception e) {
        wm1.a.booleanValue();
        // Logs at error level under the OMIDLIB tag, with the exception's stack trace.
        Log.e("OMIDLIB", message, e);
    }

    public static void scheduleDebugUpdate(ResultFuture future, String name) {
        ky1.I(future, new sh(2, name), w60.f);
    }

    public static List createList(int size)
    {
        // A size of 0 returns the shared immutable empty list, so callers must not add to it.
        // Other sizes give a mutable ArrayList with that initial capacity, and a negative size
        // throws IllegalArgumentException.
        if (size == 0)
        {
            return Collections.emptyList();
        }

        return new ArrayList(size);
    }

    /**
     * Returns false on any mismatch. On success out.a holds the sample number. buffer.b is the read
     * position and marks where the record started.
     */
    public static boolean isValidRecord(on1 buffer, j1_2 config, int frameStartMarker, h1_2 out) {
        // Kept so that the CRC below covers every byte from the start of the record.
        int startPosition = buffer.b;
        long packedValue = buffer.B();

        // The bits above the low 16 must equal frameStartMarker exactly, so the low bit of that
        // marker decides variableBlockSize.
        long recordMarker = packedValue >>> 16;
        if (recordMarker != frameStartMarker) {
            return false;
        }

        // For example, an odd frameStartMarker keeps the number read below as is, while an even
        // one multiplies it by config.b.
        boolean variableBlockSize = (recordMarker & 1L) == 1L;
        // These shifts keep the higher bits as well; the code below uses only the low four bits of
        // the block size and sample rate codes and the low three sample size bits.
        int blockSizeBits = (int) (packedValue >> 12);

        int sampleRateBits = (int) (packedValue >> 8);

        int sampleSizeBits = (int) (packedValue >> 1);

        int reservedBit = (int) (packedValue & 1L);

        int channelAssignment = (int) (packedValue >> 4 & 0xFL);

        // Channel ids 0 to 7 must equal config.g - 1, ids 8 to 10 are accepted only when config.g is
        // 2, and ids above 10 are rejected. For example, config.g = 2 accepts 1 and 8 to 10.
        boolean validChannels = channelAssignment <= 7
                ? channelAssignment == config.g - 1
                : channelAssignment <= 10 && config.g == 2;

        // The low three sample size bits must be 0 or equal config.i.
        if (validChannels && ((sampleSizeBits & 7) == 0 || (sampleSizeBits & 7) == config.i)) {
            if (reservedBit == 1) {
                return false;
            }

            try {
                long number = buffer.D();
                out.a = !variableBlockSize ? number * config.b : number;
            } catch (NumberFormatException ex) {
                return false;
            }

            // Codes 6 and 7 read here, after the number and before any sample rate bytes, so the
            // reads stay in stream order ahead of the checksum.
            int blockSize = getBufferSize(blockSizeBits & 15, buffer);
            // A size of -1, or one above config.b, rejects the record. For example, code 12 gives
            // 256 << 4 = 4096, which passes only when config.b is at least 4096.
            if (blockSize != -1 && blockSize <= config.b) {
                int sampleRateKey = sampleRateBits & 15;
                // 0 skips the check, 1 to 11 must equal config.f, 12 compares a read value times
                // 1000, 13 a read value as is, 14 a read value times 10, and 15 is rejected. For
                // example, key 14 reading 4410 matches config.e = 44100.
                if (sampleRateKey != 0) {
                    if (sampleRateKey <= 11) {
                        if (sampleRateKey != config.f) {
                            return false;
                        }
                    } else {
                        int sampleRate = config.e;
                        if (sampleRateKey == 12) {
                            // For example, key 12 reading 44 matches config.e = 44000.
                            if (buffer.u() * 1000 != sampleRate) {
                                return false;
                            }
                        } else {
                            if (sampleRateKey > 14) {
                                return false;
                            }

                            int readSampleRate = buffer.x();
                            if (sampleRateKey == 14) {
                                readSampleRate *= 10;
                            }

                            if (readSampleRate != sampleRate) {
                                return false;
                            }
                        }
                    }
                }

                // Read after every header field, which leaves buffer.b one past the checksum byte.
                int checksum = buffer.u();
                int limit = buffer.b - 1;
                byte[] bytes = buffer.a;
                int crc = 0;
                int[] table = at1.l;

                // CRC-8 over the header bytes, excluding the checksum byte itself
                for (int i = startPosition; i < limit; i++) {
                    int byteValue = bytes[i] & 255;
                    crc = table[crc ^ byteValue];
                }

                return checksum == crc;
            }
        }

        return false;
    }

    static {
        // Static fields are set in this order when the class is first used, and the six AdsHelper
        // instances are distinct objects with identical behavior.
        serializer = new ni(0);
        keysetCache = new sn(0);
        formatter = new fc0(0);
        defaultInstance = new AdsHelper();
        hashFactory = new ig0(3);
        bufferFactory = new rk1(0);
        secondaryInstance = new AdsHelper();
        tertiaryInstance = new AdsHelper();
        quaternaryInstance = new AdsHelper();
        quinaryInstance = new AdsHelper();
        senaryInstance = new AdsHelper();
    }
}
