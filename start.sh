#!/bin/sh
# Starts the app: the stand-in server, then MyApplication and SplashActivity under Robolectric
# through to HomeActivity; prints what the home screen shows (target/home-screen.txt).
set -e
cd "$(dirname "$0")"
mkdir -p target
stubs/server/run.sh > target/stand-in-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false
cat target/home-screen.txt
