/*
 * Builds a new Picasso with default builder settings on every get() call, using the context held
 * by the given provider.
 */
package app.messaging.di

import android.content.Context
import com.squareup.picasso.Picasso
import factories.InstanceFactory
import io.bidmachine.iab.mraid.i0_2

class PicassoFactory(val contextProvider: i0_2) : InstanceFactory<Picasso> {
    override fun get(): Picasso {
        val context = contextProvider.b as Context
        val picasso = Picasso.Builder(context)
            .build()
        return picasso
    }
}
