/*
 * Reads a FileEntry from a JSON object that holds a filename and Base64 contents, and rejects
 * objects that lack either field. The same class serves as a Function adapter that passes its
 * input to AppLovinNativeAdImpl.p. The companion holds static helpers that read an IObjectWrapper
 * from a Parcel, join strings, build a not-found error and throw when a flag is zero.
 */
package androidx.savedstate

import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import androidx.arch.core.util.Function
import app.bridge.StringBuilderSupplier
import com.applovin.impl.m5_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.gms.dynamic.IObjectWrapper
import errors.NothingValueError
import files.FileEntry
import java.io.IOException
import json.JsonTransform
import kotlin.jvm.internal.t

class FileEntryJsonReader : JsonTransform.ObjectParser, Function<Any?, Any?> {

  @Throws(IOException::class)
  override fun parse(reader: JsonReader): Any {
    var filename: String? = null
    var contents: ByteArray? = null
    reader.beginObject()
    // Unknown keys are skipped so extra fields do not break parsing, and a repeated key overwrites
    // its earlier value.
    while (reader.hasNext()) {
      val name: String = reader.nextName()
      when {
        "filename" == name -> {
          filename = reader.nextString() ?: throw NullPointerException("Null filename")
        }

        "contents" == name -> {
          // A malformed Base64 string makes decode throw IllegalArgumentException before the null
          // check runs.
          contents = Base64.decode(reader.nextString(), 2) ?: throw NullPointerException("Null contents")
        }

        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // Each missing name is added with a leading space, so an object holding only filename builds "
    // contents".
    if (filename == null || contents == null) {
      val sb = StringBuilder()
      if (filename == null) {
        sb.append(" filename")
      }
      if (contents == null) {
        sb.append(" contents")
      }
      throw IllegalStateException(StringBuilderSupplier.concat("Missing required properties:", sb))
    }
    return FileEntry(filename, contents)
  }

  override fun apply(input: Any?): Any? {
    return AppLovinNativeAdImpl.p(input as m5_2?)
  }

  companion object {
    @JvmStatic
    fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
      val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
      // The parcel is recycled right after the binder is read, so callers must not touch it
      // afterwards.
      parcel.recycle()
      return wrapper
    }

    @JvmStatic
    fun concatWithChar(c: Char, prefix: String, text: String?): String {
      return StringBuilder(prefix).append(text).append(c).toString()
    }

    @JvmStatic
    fun notFound(key: String): NothingValueError {
      keyOrValueNotFoundError(key)
      return NothingValueError()
    }

    // Throws a NullPointerException naming the parameter when flag is 0.
    @JvmStatic
    fun requireNonZero(flag: Int, name: String?) {
      // Zero is the only failing value, and any other flag returns normally.
      if (flag == 0) {
        val e = NullPointerException(t.l(name))
        t.m(e, t::class.java.name)
        throw e
      }
    }
  }
}
