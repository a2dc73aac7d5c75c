#!/usr/bin/env bash
# Starts the stand-in plant server (stubs/server) on 127.0.0.1:8765, then the app under
# Robolectric. The first argument names the activity (default MainActivity).
set -e
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dactivity="${1:-MainActivity}"
