package com.solvoza.user.dev

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The map a device's Play services maps module gives a MapView (absent here): it draws nothing, and
 * its camera goes at once to where each update points, then reports itself idle, so the screens'
 * camera moves finish as on a device. [install] makes camera updates carry where they point.
 */
@Implements(MapView::class)
class DeviceMap : ShadowViewGroup() {

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(GoogleMap(delegate()))

    companion object {
        /** Camera updates that carry what they were made from, and marker icons (call after AppHost.start). */
        fun install() {
            CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { _, args ->
                ObjectWrapper.wrap(args ?: emptyArray<Any?>())
            })
            BitmapDescriptorFactory.zza(fake(zzk::class.java) { _, _ -> null })
        }

        private fun delegate(): IGoogleMapDelegate {
            var position = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
            var onIdle: Pair<Any, Method>? = null
            return fake(IGoogleMapDelegate::class.java) { method, args ->
                when (method.name) {
                    "getCameraPosition" -> position
                    "setOnCameraIdleListener" -> {
                        onIdle = args!![0]?.let { it to method.parameterTypes[0].declaredMethods.single() }
                        null
                    }
                    "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                        val made = ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as? Array<*> ?: emptyArray<Any?>()
                        val target = made.filterIsInstance<LatLng>().firstOrNull()
                        position = made.filterIsInstance<CameraPosition>().firstOrNull()
                            ?: if (target != null) CameraPosition(target, made.filterIsInstance<Float>().firstOrNull() ?: position.zoom, 0f, 0f) else position
                        onIdle?.let { (listener, idle) -> idle.invoke(listener) }
                        // The finish callback of an animation (zzc is onFinish).
                        args.lastOrNull()?.takeIf { method.name.endsWith("Callback") }?.let { method.parameterTypes.last().getMethod("zzc").invoke(it) }
                        null
                    }
                    else -> null
                }
            }
        }

        /** An implementation of [type] whose calls [answer] handles; other calls return a default (another fake for an interface). */
        @Suppress("UNCHECKED_CAST")
        private fun <T> fake(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
            Proxy.newProxyInstance(DeviceMap::class.java.classLoader, arrayOf(type)) { proxy, method, args ->
                (if (method.declaringClass == Any::class.java) null else answer(method, args)) ?: when (val r = method.returnType) {
                    Boolean::class.javaPrimitiveType -> method.name == "equals" && proxy === args?.get(0)
                    Int::class.javaPrimitiveType -> if (method.name == "hashCode") System.identityHashCode(proxy) else 0
                    Float::class.javaPrimitiveType -> 0f
                    Double::class.javaPrimitiveType -> 0.0
                    Long::class.javaPrimitiveType -> 0L
                    String::class.java -> ""
                    else -> if (r.isInterface && r.name.startsWith("com.google.android.gms")) fake(r) { _, _ -> null } else null
                }
            } as T
    }
}
