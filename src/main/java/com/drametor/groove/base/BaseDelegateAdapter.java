/*
 * Generic vlayout DelegateAdapter base that keeps a list of items and a LayoutHelper, inflates one
 * layout resource for every row and binds each row through the abstract bindItem. The ViewHolder
 * class is found by reflection. createViewHolder walks from the concrete adapter class up its
 * superclasses, reading generic type arguments for a BaseViewHolder subclass, builds that class
 * through its constructor, and otherwise falls back to plain BaseViewHolder. Context and inflater
 * are captured in onCreateViewHolder, so the inflate helpers depend on that call having happened.
 * Item click listeners are reattached on every bind with that bind's position.
 */
package com.drametor.groove.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDelegateAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    private static final String TAG = "d";

    private LayoutHelper layoutHelper;
    /**
     * The caller's list is stored by reference. getData returns this same list, so changes made
     * through either side must be followed by a notify call.
     */
    private List<T> items;
    private int layoutRes;
    public Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public BaseDelegateAdapter(@LayoutRes int layoutRes, @Nullable List<T> items, LayoutHelper layoutHelper) {
        if (null == items) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }

        if (layoutRes != 0) {
            this.layoutRes = layoutRes;
        }
        this.layoutHelper = layoutHelper;
    }

    @Nullable
    public T getItem(@IntRange(from = 0L) int position) {
        if (position >= 0 && position < this.items.size()) {
            Object item = this.items.get(position);
            return (T) item;
        } else {
            return null;
        }
    }

    /**
     * Example: for class A extends BaseDelegateAdapter<Item, RowHolder>, the first pass reads A's
     * generic superclass and finds RowHolder. An anonymous subclass of A has no type arguments of
     * its own, so the loop moves up to A.
     */
    protected VH createViewHolder(View v) {
        Class aClass = getClass();
        Class holderClass = null;

        while (holderClass == null && null != aClass) {
            holderClass = findViewHolderClass(aClass);
            aClass = aClass.getSuperclass();
        }

        RecyclerView.ViewHolder vh;
        if (holderClass == null) {
            vh = new BaseViewHolder(v);
        } else {
            vh = instantiateViewHolder(holderClass, v);
        }

        // Reflection failures come back as null, so the row still gets a plain BaseViewHolder.
        if (vh == null) {
            vh = new BaseViewHolder(v);
        }

        return (VH) vh;
    }

    private VH instantiateViewHolder(Class cls, View view) {
        RecyclerView.ViewHolder vh;
        try {
            // Top-level and static nested holders need a constructor taking only a View.
            if (!cls.isMemberClass() || Modifier.isStatic(cls.getModifiers())) {
                Constructor constructor = cls.getDeclaredConstructor(View.class);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }

                vh = (RecyclerView.ViewHolder) constructor.newInstance(view);
                return (VH) vh;
            }

            // 非静态内部类的构造器需要外部类实例作为第一个参数
            Constructor constructor = cls.getDeclaredConstructor(cls.getEnclosingClass(), View.class);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }

            vh = (RecyclerView.ViewHolder) constructor.newInstance(this,view);
            return (VH) vh;
        } catch (NoSuchMethodException e) {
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

    protected VH buildViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and every row uses layoutRes; subclasses override this to support
        // several row types.
        return this.inflateViewHolder(parent, this.layoutRes);
    }

    /**
     * Only the direct generic superclass of cls is examined. The first type argument, in
     * declaration order, that is a BaseViewHolder subclass wins, either as a plain class or as the
     * raw type of a parameterized type.
     */
    private Class findViewHolderClass(Class cls) {
        Type superClass = cls.getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) superClass).getActualTypeArguments();
            Type[] typeArgs = types;
            int count = types.length;

            for (int index = 0; index < count; ++index) {
                Type type = typeArgs[index];
                if (type instanceof Class) {
                    Class clazz = (Class) type;
                    if (BaseViewHolder.class.isAssignableFrom(clazz)) {
                        return clazz;
                    }
                } else if (type instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType instanceof Class) {
                        Class clazz = (Class) rawType;
                        if (BaseViewHolder.class.isAssignableFrom(clazz)) {
                            return clazz;
                        }
                    }
                }
            }
        }

        return null;
    }

    @SuppressLint({"CheckResult"})
    public abstract void bindItem(VH holder, T item);

    @NonNull
    public List<T> getData() {
        return this.items;
    }

    public int getItemCount() {
        return this.items.size();
    }

    protected VH inflateViewHolder(ViewGroup parent, int layoutId) {
        return this.createViewHolder(this.inflateItemView(layoutId, parent));
    }

    protected View inflateItemView(@LayoutRes int layoutId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; inflater stays
        // null until onCreateViewHolder has run.
        return this.inflater.inflate(layoutId, parent, false);
    }

    /**
     * Listeners capture the position at bind time and are only set if a listener was registered
     * before that bind. Rows bound earlier get no listener until they are rebound.
     */
    private void setItemListeners(VH vh, int position) {
        if (null != vh) {
            View itemView = vh.itemView;
            if (null != itemView) {
                if (null != this.itemClickListener) {
                    itemView.setOnClickListener(view -> BaseDelegateAdapter.this.dispatchItemClick(position, view));
                }

                if (null != this.itemLongClickListener) {
                    itemView.setOnLongClickListener(view -> BaseDelegateAdapter.this.dispatchItemLongClick(position, view));
                }

            }
        }
    }

    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Listeners are set before bindItem, so bindItem can still replace them on the item view.
        this.setItemListeners(holder, position);
        T item = this.getItem(position);
        this.bindItem(holder, item);
    }

    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent on every create call, so the inflater always
        // matches the RecyclerView's context.
        this.context = parent.getContext();
        this.inflater = LayoutInflater.from(this.context);
        return this.buildViewHolder(parent, viewType);
    }

    /**
     * Removes from the shared list and notifies that position. Later items shift down by one and
     * are rebound, so their listeners get their new positions.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        this.notifyItemRemoved(position);
        // Example: with 5 items, removing position 1 leaves 4 and rebinds positions 1 to 3 (a
        // count of 3) with their new positions.
        this.notifyItemRangeChanged(position, this.items.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    private void dispatchItemClick(int position, View itemView) {
        if (null != this.itemClickListener) {
            this.itemClickListener.onItemClick(this, itemView, position);
        }
    }

    private boolean dispatchItemLongClick(int position, View itemView) {
        // Returns false when no long-click listener is set, so the long press is not consumed.
        return null != this.itemLongClickListener && this.itemLongClickListener.onItemLongClick(this, itemView, position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this adapter's rows with the helper passed to the constructor.
        return this.layoutHelper;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseDelegateAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseDelegateAdapter adapter, View view, int position);
    }
}
