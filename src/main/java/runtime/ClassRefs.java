package runtime;

/** The same lookup as app.lambdas.ClassRefs under the name DispatchFunction imports. */
public final class ClassRefs extends app.lambdas.ClassRefs {
}
