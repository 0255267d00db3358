// Local stand-in for the reflection API of ViewBindingPropertyDelegate (viewbindingpropertydelegate-full), used because only the no-reflection artifact is served here.
@file:JvmName("ReflectionViewBindings")

package by.kirich1409.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView

/** How a binding found by reflection is made: bound to the existing view or inflated anew. */
enum class CreateMethod { BIND, INFLATE }

/** Binding of type [T], made through its generated static bind(View) or inflate(...) method. */
inline fun <reified T : ViewBinding> Fragment.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND
): ViewBindingProperty<Fragment, T> = reflectionBinding(T::class.java, createMethod)

inline fun <reified T : ViewBinding> DialogFragment.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND
): ViewBindingProperty<DialogFragment, T> = reflectionBinding(T::class.java, createMethod)

/** For an activity, BIND binds the content view it set; INFLATE inflates and sets it. */
inline fun <reified T : ViewBinding> ComponentActivity.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND
): ViewBindingProperty<ComponentActivity, T> = LazyViewBindingProperty { activity: ComponentActivity ->
    when (createMethod) {
        CreateMethod.BIND -> bindByReflection(T::class.java, findRootView(activity))
        CreateMethod.INFLATE -> inflateByReflection(T::class.java, activity.layoutInflater).also { activity.setContentView(it.root) }
    }
}

@PublishedApi
internal fun <T : ViewBinding> bindByReflection(type: Class<T>, view: View): T =
    type.cast(type.getMethod("bind", View::class.java).invoke(null, view))!!

@PublishedApi
internal fun <T : ViewBinding> inflateByReflection(type: Class<T>, inflater: LayoutInflater): T = type.cast(
    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, null, false)
)!!

@PublishedApi
internal fun <F : Fragment, T : ViewBinding> F.reflectionBinding(
    type: Class<T>,
    createMethod: CreateMethod
): ViewBindingProperty<F, T> = when (createMethod) {
    // The fragment returns the inflated root from onCreateView, so the binding is made on first
    // use, with the fragment's inflater, and kept for the fragment's lifetime.
    CreateMethod.INFLATE -> LazyViewBindingProperty { fragment: F -> inflateByReflection(type, fragment.layoutInflater) }
    CreateMethod.BIND -> viewBinding { fragment: F -> bindByReflection(type, fragment.requireView()) }
}
