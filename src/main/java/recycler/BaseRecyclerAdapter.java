/*
 * Base RecyclerView adapter that creates view holders without per-subclass factory code.
 * onCreateViewHolder stores the parent's context and inflater, picks a layout through
 * resolveLayoutId and inflates it. It then builds the holder reflectively from the holder type
 * named as a generic argument in the adapter's class hierarchy, falling back to BaseViewHolder.
 * Subclasses supply defaultLayoutId and bindItem, and may override layoutIdForType for each view
 * type.
 */
package recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基础adapter
 * 布局id优先取 layoutIdForType 返回的值，不大于0时取 defaultLayoutId。
 * ViewHolder 类型从子类的泛型参数中反射得到，找不到时使用 BaseViewHolder。
 *
 * @param <K>
 */
public abstract class BaseRecyclerAdapter<K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Set on the first onCreateViewHolder; until then the string helpers return an empty string.
     */
    public Context context;
    public LayoutInflater inflater;

    public abstract void bindItem(K holder, int position);

    public K createHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, resolveLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before createHolder, because inflateView uses inflater, which would still be
        // null otherwise.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        K holder = createHolder(parent, viewType);
        holder.setAdapter(this);
        return holder;
    }

    public int resolveLayoutId(int viewType) {
        int layoutId = layoutIdForType(viewType);
        // Any value not above 0, such as the default -1, falls back to defaultLayoutId.
        return layoutId > 0 ? layoutId : defaultLayoutId();
    }

    public int layoutIdForType(int viewType) {
        return -1;
    }

    public abstract int defaultLayoutId();

    /**
     * Walks from the runtime class up through its superclasses until one has a generic supertype
     * that names a holder class. Example: for class A extends BaseRecyclerAdapter<H>, the first
     * step finds H; for class B extends A, B's supertype A is not parameterized, so the loop moves
     * on to A and finds H.
     */
    public K newHolder(View view) {
        K holder = null;
        Class<?> cls = getClass();
        Class<K> tClass = null;
        while (tClass == null && cls != null) {
            tClass = findHolderClass(cls);
            cls = cls.getSuperclass();
        }

        if (tClass == null) {
            holder = (K) new BaseViewHolder(view);
        } else {
            holder = instantiateHolder(tClass, view);
        }
        // instantiateHolder returns null on any reflection failure, so this fallback guarantees a
        // non-null holder.
        if (holder == null) {
            holder = (K) new BaseViewHolder(view);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    public final K instantiateHolder(Class<?> tClass, View view) {
        try {
            Constructor<K> constructor;
            // A non-static member holder needs the enclosing instance as its first constructor
            // argument, typed as the class that declares the holder.
            if (tClass.isMemberClass() && !Modifier.isStatic(tClass.getModifiers())) {
                constructor = (Constructor<K>) tClass.getDeclaredConstructor(tClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                // The adapter itself is passed as the enclosing instance, so newInstance succeeds
                // only when the adapter is an instance of the class that declares the holder.
                return constructor.newInstance(this, view);
            } else {
                // Static nested and top-level holders need a constructor that takes only the View;
                // setAccessible also allows private constructors.
                constructor = (Constructor<K>) tClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view);
            }
        } catch (NoSuchMethodException e) {
            // Each reflective failure is printed and turned into a null return, which leaves the
            // fallback to newHolder.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks only the direct generic supertype of targetClass and returns the first type argument
     * that is a BaseViewHolder subclass, or whose raw type is one; for example Holder<T> yields
     * Holder. Returns null when the supertype is not parameterized.
     */
    public final Class<K> findHolderClass(Class<?> targetClass) {
        Type genericSuperclass = targetClass.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass)
                    .getActualTypeArguments();
            for (Type type : actualTypeArguments) {
                if (type instanceof Class) {
                    Class typeClass = (Class) type;
                    if (BaseViewHolder.class.isAssignableFrom(typeClass)) {
                        return typeClass;
                    }
                } else if (type instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType instanceof Class) {
                        Class rawClass = (Class<?>) rawType;
                        if (BaseViewHolder.class.isAssignableFrom(rawClass)) {
                            return rawClass;
                        }
                    }
                }
            }
        }
        return null;
    }

    public K inflateHolder(ViewGroup parent, int layoutId) {
        View view = inflateView(layoutId, parent);
        return newHolder(view);
    }

    public View inflateView(@LayoutRes int layoutId, ViewGroup parent) {
        // attachToRoot false lets RecyclerView add the view itself, while parent still supplies
        // the layout params.
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Returns an empty string until a holder has been created, because context is still null
     * before then.
     */
    public final String getStringById(int id) {
        if (context != null) {
            return context.getString(id);
        }
        return "";
    }

    public final String getStringFormatted(@StringRes int id, Object... formats) {
        if (context != null) {
            return context.getResources().getString(id, formats);
        }
        return "";
    }
}
