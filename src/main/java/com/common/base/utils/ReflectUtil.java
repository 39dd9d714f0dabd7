package com.common.base.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * java 反射工具类
 */
public class ReflectUtil {

	// 方法缓存的 key 格式为： class.getName() + methodName + 参数类型名称
	private static HashMap<String, Method> methodCache = new HashMap<String, Method>();

	/**
	 * Field cache key is the class name followed by the field name.
	 */
	private static HashMap<String, Field> fieldCache = new HashMap<String, Field>();

	// 预先调用各方法一次，异常忽略
	static {
		// One try covers all calls, so the first one that throws skips the rest; exceptions are
		// ignored.
		try {
			getDeclaredField(Object.class, null);
			getFieldValue("", null);
			getFieldValue(Object.class, null);
			setFieldValue(Object.class, null, null);
			setFieldValue("", null, null);
			getDeclaredMethod(Object.class, null);
			invokeMethod(Object.class, null, null, null);
			invokeMethod("", null, null, null);
		} catch (Exception ignore) {
		}
	}

	/**
	 * 判断类中 某个方法是否存在
	 */
	public static boolean existsMethod(Class<?> clazz, String method) {
		boolean isExistsMethod = false;
		if (clazz != null) {
			// getMethods covers public methods, inherited ones included; only the name is
			// compared, not parameters. A null class gives false.
			for (Method currentMethod : clazz.getMethods()) {
				if (currentMethod.getName().equals(method)) {
					return true;
				}
			}
		}

		return isExistsMethod;
	}

	/**
	 * 循环向上转型, 获取对象的 DeclaredMethod
	 * 
	 * @param clazz
	 *            : 子类对象
	 * @param methodName
	 *            : 父类中的方法名
	 * @param parameterTypes
	 *            : 父类中的方法参数类型
	 * @return 父类中的方法对象
	 */
	public static Method getDeclaredMethod(Class<?> clazz, String methodName,
			Class<?>... parameterTypes) throws NoSuchMethodException {
		Method method = null;
		if (clazz != null) {
			StringBuffer buf = new StringBuffer();
			buf.append(clazz.getName());
			buf.append(methodName);
			// Key example: class com.x.Foo, method "run", one int parameter gives
			// "com.x.Foorunint"; null types add "null".
			for (Class<?> tmpClazz : parameterTypes) {
				if (tmpClazz != null) {
					buf.append(tmpClazz.getName());
				} else {
					buf.append("null");
				}
			}
			String key = buf.toString();

			if (methodCache.containsKey(key)) {
				method = methodCache.get(key);
				return method;
			}

			Class<?> currentClazz = clazz;
			// Searches clazz and its superclasses but never Object itself; if none declares the
			// method, null is returned and nothing is cached.
			while (currentClazz != null && currentClazz != Object.class) {
				try {
					method = currentClazz.getDeclaredMethod(methodName, parameterTypes);
					// Lets private and protected methods be invoked; the cached Method stays
					// accessible for later callers.
					method.setAccessible(true);
					methodCache.put(key, method);
					return method;

				} catch (NoSuchMethodException e) {
					if (currentClazz == Object.class) {
						throw e;
					}

					// 转向上一个父类型
					currentClazz = currentClazz.getSuperclass();
				}
			}
		}
		return method;
	}

	private static Field getDeclaredField(Class<?> clazz, String fieldName)
			throws NoSuchFieldException {
		Field field = null;
		if (clazz != null) {
			StringBuffer buf = new StringBuffer();
			buf.append(clazz.getName());
			buf.append(fieldName);
			String key = buf.toString();
			if (fieldCache.containsKey(key)) {
				field = fieldCache.get(key);
				return field;
			}

			Class<?> currentClazz = clazz;
			while (currentClazz != Object.class) {
				try {
					field = currentClazz.getDeclaredField(fieldName);
					field.setAccessible(true);
					fieldCache.put(key, field);
					return field;

				} catch (NoSuchFieldException e) {
					if (currentClazz == Object.class) {
						throw e;
					}

					// 转向上一个父类型
					currentClazz = currentClazz.getSuperclass();
				}
			}
		}

		return field;
	}

	/**
	 * 设置对象的值,封装父类中的属性
	 * 
	 * @param object
	 *            : 子类对象
	 * @param fieldName
	 *            : 父类中的属性名
	 * @param fieldValue
	 *            : 将要设置的值
	 */
	public static void setFieldValue(Object object, String fieldName, Object fieldValue)
			throws Exception {
		// Looked up from the runtime class upward, so a subclass field hides a superclass field of
		// the same name.
		Field field = getDeclaredField(object.getClass(), fieldName);
		if (null != field) {
			field.set(object, fieldValue);
		}
	}

	/**
	 * 获取Object中某个字段的值,要封装父类中的值,用这个
	 * 
	 * @param object
	 *            : 子类对象
	 * @param fieldName
	 *            : 父类中的属性名
	 * @return : 父类中的属性值
	 */
	public static Object getFieldValue(Object object, String fieldName) throws Exception {
		Object currentObject = null;
		// 根据对象Object的 对象 获取字段
		Field field = getDeclaredField(object.getClass(), fieldName);
		if (null != field) {
			currentObject = field.get(object);
		}
		return currentObject;
	}

	/**
	 * 设置类中字段的值,可以静态
	 * 
	 * @param clazz
	 *            :类对象,调用 c.class获取
	 * @param fieldName
	 *            :字段名
	 * @param value
	 *            :字段值
	 * @throws Exception
	 */
	public static void setFieldValue(Class<?> clazz, String fieldName, Object value)
			throws Exception {
		Field field = getDeclaredField(clazz, fieldName);
		if (null != field) {
			// With a null target only static fields can be set this way.
			field.set(null, value);
		}
	}

	/**
	 * 获取Class中某个字段的值,可以静态
	 * 
	 * @param clazz
	 *            : 子类对象,调用 c.class获取
	 * @param fieldName
	 *            : 父类中的属性名
	 * @return : 父类中的属性值
	 */
	public static Object getFieldValue(Class<?> clazz, String fieldName) throws Exception {
		Object currentObject = null;
		Field field = getDeclaredField(clazz, fieldName);

		if (null != field) {
			currentObject = field.get(null);
		} else {
			// Unlike the instance overload, a missing field throws instead of returning null.
			throw new Exception("getFieldValue fail");
		}

		return currentObject;
	}

	/**
	 * 执行对象的某个方法
	 * 
	 * @param object
	 *            : 要执行方法的对象
	 * @param methodName
	 *            : 要执行方法的名称
	 * @param parameterTypes
	 *            : 要执行方法的参数类型
	 * @param parameterValues
	 *            : 要执行方法的参数值
	 * @return 方法的返回值
	 */
	public static Object invokeMethod(Object object, String methodName,
			Class<?>[] parameterTypes, Object[] parameterValues) throws Exception {
		Object currentObject = null;
		Method method = getDeclaredMethod(object.getClass(),
				methodName, parameterTypes);

		if (null != method) {
			// Null is returned both when no method is found and when the method itself returns
			// null or is void.
			currentObject = method.invoke(object, parameterValues);
		}
		return currentObject;
	}

	/**
	 * 静态
	 * 
	 * @param clazz
	 * @param methodName
	 * @param parameterTypes
	 * @param parameterValues
	 * @return
	 */
	public static Object invokeMethod(Class<?> clazz, String methodName,
			Class<?>[] parameterTypes, Object[] parameterValues) throws Exception {
		Object currentObject = null;
		Method method = getDeclaredMethod(clazz, methodName,
				parameterTypes);

		if (null != method) {
			currentObject = method.invoke(null, parameterValues);
		}
		return currentObject;
	}

	/**
	 * 拷贝类中字段值
	 * 
	 * @param src
	 *            : 拷贝源
	 * @param dst
	 *            : 拷贝目标
	 */
	public static void copyField(Object src, Object dst) {
		try {
			Class<?> clazz = null;

			clazz = src.getClass();

			// Copies only instance fields declared by src's own class, not inherited ones, as shallow
			// references; dst must be of that class. The first failure is printed and stops the
			// copy.
			Field[] fs = clazz.getDeclaredFields();
			for (Field field : fs) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				Object obj = field.get(src);
				field.set(dst, obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清空相关缓存
	 */
	public static void cleanCache() {
		// Later lookups search the class hierarchy again.
		methodCache.clear();
		fieldCache.clear();
	}

}
