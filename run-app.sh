#!/usr/bin/env bash
# Starts the app (its launcher activity `main`) in Robolectric against the server stand-in, which must be running
# (see README), and prints what the screen shows. Usage: ./run-app.sh [seconds of device time, default 5]
cd "$(dirname "$0")"
rm -f target/app-screen.txt
run=AppRun; [ "$(uname -m)" = x86_64 ] && run=AppRunScreenshot   # native graphics draw on x86_64 only
mvn -q -B test -Dtest=$run -Dsurefire.failIfNoSpecifiedTests=false -Dapp.seconds="${1:-5}" >target/app-run.log 2>&1
cat target/app-screen.txt 2>/dev/null || { tail -40 target/app-run.log; exit 1; }
