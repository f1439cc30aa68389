/*
 * Base for work run on another thread as a Supplier. It carries the caller's user profile,
 * security subject, call context id, internal session id and internal-execution flag. One
 * constructor reads these from the current thread's foundation context. The other reads them from
 * a GraphQL context. get() rebuilds the context on the worker thread, binds the subject, starts
 * GraphQL execution tracking, runs execute(), and unwinds in finally.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.graphql.FlexGraphQLContext;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import graphql.schema.DataFetchingEnvironment;

import java.util.UUID;
import java.util.function.Supplier;

import org.apache.shiro.subject.Subject;
import org.apache.shiro.subject.support.SubjectThreadState;
import org.apache.shiro.util.ThreadState;

public abstract class AbstractAsyncSupplier<T> implements Supplier<T> {

    private static final String CLZ_NAM = AbstractAsyncSupplier.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    protected FlexUserProfile mUserProfile;
    protected Subject mSubject;

    // these are set for Graphql parent calls
    private Boolean                mRootQuery              = false;
    /**
     * This is null until a constructor sets it. A null is replaced with a random UUID when get()
     * runs.
     */
    private String                 mInternalSessionId      = null;
    private DataFetchingEnvironment mGraphqlEnvironment     = null;
    private String                 mCallContextId          = null;
    /**
     * Decides whether get() starts internal execution on the worker thread.
     */
    private boolean                mInternalExecution      = false;

    // this is for FlexDeploy called aync
    protected AbstractAsyncSupplier(FlexUserProfile pProfile, Subject pSubject) {
        mUserProfile = pProfile;
        mSubject     = pSubject;
        // Calls made through this constructor are never treated as a GraphQL root query.
        mRootQuery   = false;
        NamedContext flexContext = FlexContext.singleton().getFlexFoundationContext();
        // The ids are read from the submitting thread's foundation context and may be null there.
        mInternalSessionId = flexContext.getString("internalSessionId");
        mCallContextId = flexContext.getString("callContextId");
        mInternalExecution = FlexDeployContext.singleton().isInternalExecution();
    }

    // this is for Graphql called aync
    protected AbstractAsyncSupplier(FlexGraphQLContext pContext, Boolean pRootQuery) {
        mUserProfile = pContext.getUserProfile();
        mSubject     = pContext.getSubject();
        mRootQuery = pRootQuery;
        mInternalSessionId = pContext.getInternalSessionId();
        mCallContextId     = pContext.getCallContextId();
        mInternalExecution = pContext.isInternalExecution();
    }

    public void setDataFetchingEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
        mGraphqlEnvironment = pDataFetchingEnvironment;
    }

    protected void setUserProfile(FlexUserProfile pUserProfile) {
        mUserProfile = pUserProfile;
    }

    private void initFlexContext() {
        // run the worker thread with this class's class loader
        Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
        FlexContext.singleton().setUserProfile(mUserProfile);
        NamedContext flexContext = FlexContext.singleton().getFlexFoundationContext();
        // Generated ids are stored back on the object, so a second get() on the same instance
        // reuses them.
        if ( mCallContextId == null ) {
            mCallContextId = UUID.randomUUID().toString();
        }
        if ( mInternalSessionId == null ) {
            mInternalSessionId = UUID.randomUUID().toString();
        }
        flexContext.putString("callContextId", mCallContextId);
        flexContext.putString("internalSessionId", mInternalSessionId);
    }

    @Override
    public T get() {
        String methodName = "get";
        T result = null;
        ThreadState threadState = null;
        initFlexContext();
        try {
            // The subject is bound to the worker thread only when one was supplied.
            // threadState.clear in finally releases it again.
            if ( mSubject != null ) {
                threadState = new SubjectThreadState(mSubject);
                threadState.bind();
            }
            // Internal execution is started only when the submitting caller was in internal
            // execution.
            if( mInternalExecution ) {
                FlexDeployContext.singleton().initiateInternalExecution();
            }
            // This runs on every call. The environment stays null unless
            // setDataFetchingEnvironment was called before get.
            FlexDeployContext.singleton().initiateGraphqlExecution(mRootQuery, mGraphqlEnvironment);
            result = execute();
      } catch (FlexRuntimeException re) {
        throw re;
      } catch (Exception e) {
          LOG.logInfo(methodName, "Unknown Exception", e);
         throw e;
        } finally {
          // Cleanup ends GraphQL tracking, releases the subject and clears the root context,
          // whether or not execute succeeded.
          FlexDeployContext.singleton().endGraphqlExecution();
            if (threadState != null) {
                threadState.clear();
            }
            FlexContext.singleton().removeRootContext();
      }
        return result;
    }

    /**
     * Subclasses put their work here. It runs with the restored profile, ids and subject.
     */
    abstract protected T execute();
}
