package com.fenmevik.component.commonsdk.aspect;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Enforces @LoginCheck: the method runs only for a logged-in user; anyone else is sent to the login
 * screen instead.
 */
@Aspect
public class LoginCheckAspect {

    @Around("execution(@com.fenmevik.component.commonsdk.annotation.LoginCheck * *(..))")
    public Object checkLogin(ProceedingJoinPoint joinPoint) throws Throwable {
        if (UserInfoContainer.isIsLogin()) {
            return joinPoint.proceed();
        }
        ARouter.getInstance().build("/mine/login_activity").navigation();
        return null;
    }
}
