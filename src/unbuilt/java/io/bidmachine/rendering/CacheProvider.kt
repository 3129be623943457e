/*
 * Returns the cache entry fixed at construction, which may be null, every time it is invoked.
 */
package io.bidmachine.rendering

import io.bidmachine.util.cache.CacheEntry

internal class CacheProvider(
    private val cache: CacheEntry?
) : () -> CacheEntry? {

    override fun invoke(): CacheEntry? {
        return cache
    }
}
