/*
 * Stand-in for the native license engine B1_LicenseEngine, which cannot be had here; the Maven build
 * compiles it into target/libB1_LicenseEngine.so. It stands in for a licence server, so it always
 * refuses: every call that grants, checks, changes or reads licences or sessions returns REFUSED and
 * leaves its outputs empty. It answers only GetVersion, GetHardwareKey (this machine's host name),
 * GetMasterUrl (the system property license.masterUrl) and the logging calls. While logging is on,
 * each call appends its name and NativeUtil.GetCurrentSessionID() to the log file.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>

#define REFUSED -1
#define FN(name) JNICALL Java_com_sap_businessone_LicenseService_LicenseServer_##name

static volatile int logging = 0;
static char logFile[4096];

/* Calls a static method of NativeUtil; where it throws, the exception is cleared and NULL comes back. */
static jobject callNativeUtil(JNIEnv *env, const char *method, const char *signature)
{
	jobject ret = NULL;
	jclass cls = (*env)->FindClass(env, "com/sap/businessone/LicenseService/NativeUtil");
	jmethodID m = cls ? (*env)->GetStaticMethodID(env, cls, method, signature) : NULL;
	if (m)
		ret = (*env)->CallStaticObjectMethod(env, cls, m);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		ret = NULL;
	}
	return ret;
}

static void setOut(JNIEnv *env, jobjectArray out, const char *value)
{
	(*env)->SetObjectArrayElement(env, out, 0, (*env)->NewStringUTF(env, value));
}

static void logCall(JNIEnv *env, const char *name)
{
	if (!logging)
		return;
	jstring id = callNativeUtil(env, "GetCurrentSessionID", "()Ljava/lang/String;");
	const char *s = id ? (*env)->GetStringUTFChars(env, id, NULL) : NULL;
	FILE *f = fopen(logFile, "a");
	if (f) {
		fprintf(f, "%s %s\n", name, s ? s : "");
		fclose(f);
	}
	if (s)
		(*env)->ReleaseStringUTFChars(env, id, s);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	static const char *slots[] = { "type", "server", "name", "user", NULL, "integrated" };
	const char *tmp = getenv("TMPDIR");
	JNIEnv *env;
	snprintf(logFile, sizeof logFile, "%s/B1_LicenseEngine.log", tmp ? tmp : "/tmp");
	if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_VERSION_1_6;
	jobjectArray info = callNativeUtil(env, "GetConnectionInfo", "()[Ljava/lang/String;");
	printf("B1_LicenseEngine stand-in: database");
	for (int i = 0; i < 6; i++) {
		jstring value = info ? (*env)->GetObjectArrayElement(env, info, i) : NULL;
		const char *s = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
		if (slots[i])  /* slot 4, the password, is never printed */
			printf(" %s=%s", slots[i], s ? s : "(none)");
		if (s)
			(*env)->ReleaseStringUTFChars(env, value, s);
	}
	printf("\n");
	fflush(stdout);
	return JNI_VERSION_1_6;
}

JNIEXPORT jlong FN(GetVersion)(JNIEnv *env, jclass cls, jobjectArray version)
{
	logCall(env, "GetVersion");
	setOut(env, version, "B1_LicenseEngine stand-in 1.0");
	return 0;
}

JNIEXPORT jlong FN(GetHardwareKey)(JNIEnv *env, jclass cls, jobjectArray key)
{
	char host[256] = "";
	logCall(env, "GetHardwareKey");
	gethostname(host, sizeof host - 1);
	setOut(env, key, host);
	return 0;
}

JNIEXPORT jlong FN(GetMasterUrl)(JNIEnv *env, jclass cls, jobjectArray urls)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	jobject url = (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "license.masterUrl"));
	logCall(env, "GetMasterUrl");
	if (url)
		(*env)->SetObjectArrayElement(env, urls, 0, url);
	else
		setOut(env, urls, "");
	return 0;
}

JNIEXPORT jlong FN(StartLogging)(JNIEnv *env, jclass cls)
{
	logging = 1;
	logCall(env, "StartLogging");
	return 0;
}

JNIEXPORT jlong FN(StopLogging)(JNIEnv *env, jclass cls)
{
	logCall(env, "StopLogging");
	logging = 0;
	return 0;
}

JNIEXPORT jboolean FN(GetIsLogging)(JNIEnv *env, jclass cls)
{
	logCall(env, "GetIsLogging");
	return logging ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlong FN(GetLogFileName)(JNIEnv *env, jclass cls, jobjectArray name)
{
	logCall(env, "GetLogFileName");
	setOut(env, name, logFile);
	return 0;
}

/* Every other call needs a licence: it is logged, and refused with its outputs left as they came. */
#define REFUSE(name, ...) \
	JNIEXPORT jlong FN(name)(JNIEnv *env, jclass cls, ##__VA_ARGS__) \
	{ \
		logCall(env, #name); \
		return REFUSED; \
	}

typedef jstring S;
typedef jobjectArray A;
typedef jlong L;

JNIEXPORT jboolean FN(IsUserLicensed)(JNIEnv *env, jclass cls, S user, S module, S installNo)
{
	logCall(env, "IsUserLicensed");
	return JNI_FALSE;
}

REFUSE(GetInstallationNumberList, A a)
REFUSE(GetSystemNumber, A a, S b)
REFUSE(GetLicenseInfo, S a, jlongArray b, jlongArray c, jlongArray d, jlongArray e, S f)
REFUSE(GetLoggedInUsers, A a)
REFUSE(GetLicenseNum, S a, S b, jlongArray c)
REFUSE(LoadLicenseFile, S a)
REFUSE(ResetAllLicenses)
REFUSE(SBOConnect, S a, S b, S c, S d, L e, S f, A g, L h, S i, jobject j)
REFUSE(AddOnGetLicense, S a, S b, S c, S d, S e, jlongArray f, A g, L h, S i, jboolean j, A k, A l, A m, A n, L o)
REFUSE(PollSession, S a, S b, A c)
REFUSE(SessionsInfo, S a, S b, A c, L d)
REFUSE(SessionVerify, S a, L b, A c)
REFUSE(CloseSession, S a, L b)
REFUSE(LockServer, S a, L b)
REFUSE(UnLockServer, S a, L b)
REFUSE(GetUserLicenseInfo, S a, A b, jbooleanArray c)
REFUSE(GetAllModulesStatus, A a)
REFUSE(CreateIdentifier, S a, A b, S c)
REFUSE(GetAllUsersLicenseInfo, A a)
REFUSE(SetAllUsersLicenseInfo, S a, S b, A c)
REFUSE(IsDevExist, S a)
REFUSE(GetFutureExpired, L a, A b, S c)
REFUSE(GetUserSessionsInfo, S a, A b)
REFUSE(GetBIGSLicense, S a, S b, S c, L d, S e, A f, L g, S h)
REFUSE(ClearUserLicenses, S a)
REFUSE(UpdateUserLicenses, S a, A b, L c, L d, S e, S f)
REFUSE(RequestNamedLicenses, S a, A b, L c, L d, S e, S f)
REFUSE(IsLicenseConcurrent)
REFUSE(GetLicenseFileGenInfo, S a, A b)
REFUSE(HandShake, S a, S b, A c)
REFUSE(SetSpecUsersLicenseInfor, S a, jbooleanArray b)
REFUSE(IsLicenseModuleExist, S a, S b, jbooleanArray c)
REFUSE(GetAllConnectionStatus, A a)
REFUSE(DisconnectConnections, S a)
REFUSE(CloseSessions, S a)
REFUSE(SendMessages, S a, S b, S c)
REFUSE(CheckIsLogined, S a, S b, S c, S d, L e, S f, jobject g, S h, jbooleanArray i, A j, A k)
REFUSE(HeartBeat, S a, A b)
REFUSE(SBOConnectWithRequestLicense, S a, S b, S c, S d, L e, S f, L g, S h, jobject i, S j, S k, A l, A m)
