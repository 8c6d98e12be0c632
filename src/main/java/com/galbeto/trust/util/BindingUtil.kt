package com.galbeto.trust.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Creates a screen's binding from the binding type its class gives its base class, e.g.
 * `class SettingActivity : BaseActivity<ActivitySettingBinding>()` inflates
 * ActivitySettingBinding.
 */
object BindingUtil {

    /**
     * Inflates the activity's binding with its own LayoutInflater. null when no binding type is
     * found in the class's superclasses.
     */
    @JvmStatic
    fun <T : ViewDataBinding> createBinding(activity: Activity): T? {
        val bindingClass = findBindingClass(activity.javaClass) ?: return null
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        return invoke(inflate, activity.layoutInflater)
    }

    /**
     * Inflates the fragment's binding for container without attaching it; the fragment manager
     * adds the root view. null when no binding type is found.
     */
    @JvmStatic
    fun <T : ViewDataBinding> createBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): T? {
        val bindingClass = findBindingClass(fragment.javaClass) ?: return null
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return invoke(inflate, inflater, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> invoke(inflate: java.lang.reflect.Method, vararg args: Any?): T {
        try {
            return inflate.invoke(null, *args) as T
        } catch (e: InvocationTargetException) {
            // The inflation error itself, e.g. an InflateException, rather than the wrapper.
            throw e.targetException
        }
    }

    /**
     * Walks up from the screen's class to the first superclass declared with a concrete
     * ViewDataBinding type argument; a type variable (as in an abstract generic base) is passed
     * over.
     */
    private fun findBindingClass(screenClass: Class<*>): Class<*>? {
        var current: Class<*>? = screenClass
        while (current != null && current != Any::class.java) {
            val superType = current.genericSuperclass
            if (superType is ParameterizedType) {
                for (argument in superType.actualTypeArguments) {
                    val rawClass = when (argument) {
                        is Class<*> -> argument
                        is ParameterizedType -> argument.rawType as? Class<*>
                        else -> null
                    }
                    if (rawClass != null && rawClass != ViewDataBinding::class.java &&
                        ViewDataBinding::class.java.isAssignableFrom(rawClass)
                    ) {
                        return rawClass
                    }
                }
            }
            current = current.superclass
        }
        return null
    }
}
