/*
 * Builds AES-EAX key data and gathers shared helpers in a companion object. The i method reads the
 * IV size, version and variant from an az1 format and nests them into an h42 params message and an
 * e42 key message. It then stores the serialized key, the AES-EAX type URL and an output prefix
 * chosen from the variant in a c52, which it wraps in an a22. The companion holds five separate
 * manager instances, two reserved-name tables, an instant-app check cached per application
 * context, a close helper and two toArray copies that tolerate a collection whose size differs
 * from its iteration.
 */
package app.aead

import android.content.Context
import d5.a22
import d5.az1
import d5.bk
import d5.bz1
import d5.c52
import d5.e42
import d5.fl0
import d5.gk
import d5.h42
import d5.mo0
import d5.nk0
import d5.q12
import d5.r_2
import d5.t12
import d5.u22
import d5.zy1
import java.io.Closeable
import java.security.GeneralSecurityException
import java.util.Arrays
import k5.sa_2
import q5.u1_2
import q5.w1_2
import y4.h_2

open class AesEaxKeyManager : nk0, q12, t12, u1_2 {

    @Throws(GeneralSecurityException::class)
    override fun b(key: gk?): Any {
        // A non-null key that is not a u22 makes the cast throw ClassCastException; a null key is
        // passed on to mo0 as null.
        return mo0(key as u22?)
    }

    @Throws(GeneralSecurityException::class)
    override fun i(keyFormat: r_2): a22 {
        // Any format that is not an az1 fails here with ClassCastException before any builder is
        // created.
        val format = keyFormat as az1

        val keyTemplate = bz1.a
        val keyDataBuilder = c52.x()
        keyDataBuilder.j("type.googleapis.com/google.crypto.tink.AesEaxKey")

        val keyBuilder = e42.y()
        // Each message is filled the same way: h() is called on the builder, a static setter
        // writes into the builder's t, and e() builds the message.
        val paramsBuilder = h42.y()
        val ivSize = format.I
        paramsBuilder.h()
        h42.B(paramsBuilder.t as h42, ivSize)
        val params = paramsBuilder.e() as h42
        keyBuilder.h()
        e42.C(keyBuilder.t as e42, params)
        val version = format.H
        keyBuilder.h()
        e42.D(keyBuilder.t as e42, version)
        // The built e42 is serialized with b() and stored as the key data value.
        keyDataBuilder.k((keyBuilder.e() as e42).b())
        val variant = format.J
        // For example, a variant equal to zy1.c gives prefix 5; any variant other than zy1.b,
        // zy1.c or zy1.d throws, so no key data is returned.
        val outputPrefix = when {
            zy1.b == variant -> 2
            zy1.c == variant -> 5
            zy1.d == variant -> 4
            else -> throw GeneralSecurityException("Unable to serialize variant: " + variant)
        }

        keyDataBuilder.i(outputPrefix)

        val keyData = keyDataBuilder.e()
        return a22(keyData as c52)
    }

    override fun a_8(): Any? {
        val flags = w1_2.a
        return sa_2.t.a().t()
    }

    /**
     * An argument that is not an fl0 throws ClassCastException before l() runs.
     */
    override fun e_5(key: Any?) {
        (key as fl0).l()
    }

    companion object {
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

        @JvmField
        val RESERVED_EVENT_NAMES: Array<String>

        @JvmField
        val RESERVED_PARAM_ABBREVIATIONS: Array<String>

        /**
         * These two fields form the cache for isInstantApp2 and are only touched inside that
         * synchronized method.
         */
        @JvmField
        var instantAppContext: Context? = null

        @JvmField
        var isInstantAppCached: Boolean? = null

        @JvmField
        val lock = bk(0)

        /**
         * These five fields are distinct objects, so comparing them by identity tells them apart.
         */
        @JvmField
        val primitiveManager = AesEaxKeyManager()

        @JvmField
        val keyFormatManager = AesEaxKeyManager()

        @JvmField
        val keyDataManager = AesEaxKeyManager()

        @JvmField
        val serializedManager = AesEaxKeyManager()

        @JvmField
        val rawKeyManager = AesEaxKeyManager()


        /**
         * Assigns the two table fields that are declared without initializers when the companion
         * is first loaded.
         */
        init {
            RESERVED_EVENT_NAMES = arrayOf(
                "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
                "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"
            )
            RESERVED_PARAM_ABBREVIATIONS = arrayOf(
                "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"
            )
        }

        @JvmStatic
        fun closeSuppressed(closeable: Closeable?, e1: Throwable?) {
            // With no primary error, a failure from close propagates; with one, the close failure
            // is attached to e1 as suppressed and not thrown.
            if (closeable != null) {
                if (e1 == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (e2: Throwable) {
                        e1.addSuppressed(e2)
                    }
                }
            }
        }

        @JvmStatic
        fun checkToIndex(i: Int, i2: Int) {
            // Equal values pass, so (5, 5) is accepted while (6, 5) throws.
            if (i > i2) {
                throw IndexOutOfBoundsException("toIndex ($i) is greater than size ($i2).")
            }
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val context1 = instantAppContext
            if (context1 != null) {
                val bool = this.isInstantAppCached
                if (bool != null && context1 === applicationContext) {
                    return bool as Boolean
                }
            }
            var isInstant: Boolean
            // The cache is cleared first, so if the check throws, no stale answer remains for the
            // next call.
            this.isInstantAppCached = null
            if (h_2.a()) {
                isInstant = applicationContext.packageManager.isInstantApp
            } else {
                // Older platforms: detect the instant apps runtime by its class
                isInstant = try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
            }
            this.isInstantAppCached = isInstant
            // Storing the context after the answer lets the next call with the same application
            // context return at once.
            this.instantAppContext = applicationContext
            return isInstant
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var objArr2 = arrayOfNulls<Any?>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        objArr2[i] = iterator.next()
                        if (next >= objArr2.size) {
                            if (!iterator.hasNext()) {
                                return objArr2
                            }
                            // Grow by about half, capped near the maximum array size
                            var a = (next * 3 + 1).ushr(1)
                            // a only fails to exceed next when next*3+1 overflows; the length is
                            // then capped at 2147483645, and a full array of that length throws
                            // OutOfMemoryError.
                            if (a <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                a = 2147483645
                            }
                            objArr2 = Arrays.copyOf(objArr2, a)
                        } else if (!iterator.hasNext()) {
                            return Arrays.copyOf(objArr2, next)
                        }
                        i = next
                    }
                }
            }
            // Reached when the size is 0 or the iterator is empty despite a nonzero size.
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun toArray(collection: Collection<*>, objArr: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            // An empty collection still nulls slot 0 of a non-empty caller array, so a reader that
            // stops at null sees no elements.
            if (size == 0) {
                if (objArr.isNotEmpty()) {
                    objArr[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var objArr2: Array<Any?> = if (objArr.size < size) {
                        @Suppress("UNCHECKED_CAST")
                        (java.lang.reflect.Array.newInstance(objArr.javaClass.componentType, size) as Array<Any?>)
                    } else {
                        objArr
                    }
                    while (true) {
                        val next = i + 1
                        objArr2[i] = iterator.next()
                        // Once the caller's array is full and more elements arrive, the copy
                        // replaces it and the caller's array is no longer returned.
                        if (next >= objArr2.size) {
                            if (!iterator.hasNext()) {
                                return objArr2
                            }
                            // Grow by about half, capped near the maximum array size
                            var a = (next * 3 + 1).ushr(1)
                            if (a <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                a = 2147483645
                            }
                            objArr2 = Arrays.copyOf(objArr2, a)
                        } else if (!iterator.hasNext()) {
                            if (objArr2 === objArr) {
                                // Mark the end of the copied elements in the caller's array
                                objArr[next] = null
                                return objArr
                            }
                            // Only a newly created or grown array reaches this point, and it is
                            // trimmed to the number of elements read.
                            return Arrays.copyOf(objArr2, next)
                        }
                        i = next
                    }
                }
                // Reached when the iterator yields nothing although size was nonzero.
                if (objArr.isNotEmpty()) {
                    objArr[0] = null
                }
            }
            return objArr
        }
    }
}
