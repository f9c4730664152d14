# Unpacks the AARs Maven resolved (classes into target/, test-only ones apart) and links the resources with aapt.
set -euo pipefail
T=target; X=$T/aar; R=$T/generated-sources/r
rm -rf "$X" "$R" "$T/test-aar-classes"; mkdir -p "$X" "$R" "$T/classes" "$T/test-aar-classes"
runtime=$(cat $T/aar-runtime.txt); res=(); pkgs=()
for a in $(tr ':' ' ' < $T/aar-test.txt); do
    d=$X/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
    out=$T/classes; case ":$runtime:" in *":$a:"*) ;; *) out=$T/test-aar-classes;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    [ "$out" = $T/classes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$R" -F $T/resources.ap_
